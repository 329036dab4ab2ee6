package references

import java.io.Closeable

class CloseableRef(private val shared: SharedRef) : Closeable {
    private var closed = false

    @Synchronized
    fun isValid(): Boolean = !closed

    fun get(): Any? = shared.get()

    override fun close() {
        synchronized(this) {
            if (closed) return
            closed = true
        }
        shared.deleteRef()
    }

    companion object {
        fun of(value: Any, releaser: Releaser): CloseableRef = CloseableRef(SharedRef(value, releaser))

        fun cloneOrNull(ref: CloseableRef?): CloseableRef? {
            if (ref == null) return null
            synchronized(ref) {
                if (ref.closed) return null
                ref.shared.addRef()
            }
            return CloseableRef(ref.shared)
        }

        fun closeSafely(ref: CloseableRef?) {
            ref?.close()
        }
    }
}
