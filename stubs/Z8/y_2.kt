// Stand-in for the HTTP client: built from a builder; t is its cookie holder, a() a builder like it.
package Z8

import H2.a_2

class y_2(builder: x_2) {
    val interceptors: List<w_2> = builder.c.toList()

    @JvmField
    val t: a_2 = builder.cookieJar

    fun a() = x_2(interceptors.toMutableList(), t)
}
