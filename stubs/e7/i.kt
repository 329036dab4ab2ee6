// Stand-in for the short-named record accessor: sets (a) and gets (b) a property by index.
package e7

interface i {
    fun a(instance: Any?, i: Int, value: Any?)

    fun b(i: Int, instance: Any?): Any?
}
