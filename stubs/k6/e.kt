// Stand-in for a node holding a value, read by b().
package k6

class e(private val value: Any?) {
    fun b(): Any? = value
}
