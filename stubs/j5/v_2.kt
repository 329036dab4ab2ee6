// Stand-in for a dismissible item: `d` its dismiss callback, `e` its state, `f` whether it is shown.
package j5

class v_2(@JvmField val d: () -> Unit) {
    @JvmField var e = w_2.SHOWN
    @JvmField var f = true

    fun a() {
        e = w_2.DISMISSED
    }
}
