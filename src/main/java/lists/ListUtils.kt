package lists

object ListUtils {
    fun <T> asList(items: Array<out T>): List<T> = items.asList()
}
