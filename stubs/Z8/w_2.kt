// Stand-in for the HTTP client's interceptor type.
package Z8

interface w_2
