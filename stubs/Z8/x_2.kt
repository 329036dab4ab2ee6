// Stand-in for the HTTP client's builder: c is its interceptor list.
package Z8

import H2.a_2

class x_2(@JvmField val c: MutableList<w_2>, @JvmField var cookieJar: a_2)
