// Stand-in for the app's list of packages with host hooks: the app has none.
package E5

object i {
    fun l(): List<T5.b_2> = emptyList()
}
