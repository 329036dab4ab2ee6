// Stand-in for a view-model store owner: keeps its values by key.
package androidx.lifecycle

open class W_2 {
    @JvmField val a = HashMap<String, Any>()
}
