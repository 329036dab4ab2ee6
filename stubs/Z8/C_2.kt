// Stand-in for a deferred value: a() computes it.
package Z8

class C_2(private val compute: () -> Any?) {
    fun a(): Any? = compute()
}
