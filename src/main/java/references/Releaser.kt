/*
 * A functional interface, so a lambda can serve as the releaser of a value.
 */
package references

fun interface Releaser {
    fun release(value: Any?)
}
