// Stand-in for the string helper that joins two parts.
package d0

object k0_2 {
    fun g(a: String, b: String) = a + b
}
