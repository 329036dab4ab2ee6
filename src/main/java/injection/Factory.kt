/*
 * Gives a non-null object via get, beside separate lock and unlock calls.
 */
package injection

interface Factory {
    fun get(): Any
    fun lock()
    fun unlock()
}
