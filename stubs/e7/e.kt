// Stand-in for the short-named annotations of a record field.
package e7

object e {
    val a = arrayOf(R3.b_2(A6.a_2::class.java, j7.t_2.k, 21, false))
}
