// Stand-in for the short-named list helper: an array as a list.
package A0

object x_2 {
    fun <T> w(items: Array<out T>): List<T> = items.asList()
}
