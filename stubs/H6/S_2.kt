// Stand-in for a value formatter; `a` is the default one, the value's own text.
package H6

fun interface S_2 {
    fun a(value: Any?): Any?

    companion object {
        @JvmField val a = S_2 { it.toString() }
    }
}
