/*
 * Size-keyed pool; release, unlike the result of get, may take null.
 */
package pooling

interface ObjectPool {
    fun get(size: Int): Any
    fun release(value: Any?)
}
