package references

/** A value shared by several CloseableRefs; released once the last one closes. */
class SharedRef(private var value: Any?, private val releaser: Releaser) {
    private var count = 1

    @Synchronized
    fun get(): Any? = value

    @Synchronized
    fun addRef() {
        count++
    }

    fun deleteRef() {
        val released = synchronized(this) {
            if (--count > 0) return
            value.also { value = null }
        }
        releaser.release(released)
    }
}
