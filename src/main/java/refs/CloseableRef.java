/*
 * Each handle keeps its own closed flag while all copies share one SharedRef holding the count:
 * copy raises the count, and a handle's first close lowers it. get throws once a handle is closed;
 * cloneOrNull, closeSafely and isValid accept null or closed handles without throwing.
 */
package refs;

import references.Releaser;
import references.SharedRef;

import java.io.Closeable;

/**
 * A counted reference to a shared value: the value is released when its last reference closes.
 */
public final class CloseableRef implements Closeable {
    private final SharedRef shared;
    private boolean closed;

    public CloseableRef(Object value, Releaser releaser) {
        this(new SharedRef(value, releaser));
    }

    private CloseableRef(SharedRef shared) {
        this.shared = shared;
    }

    public static CloseableRef of(Object value, Releaser releaser) {
        return new CloseableRef(value, releaser);
    }

    public static CloseableRef cloneOrNull(CloseableRef ref) {
        return isValid(ref) ? ref.copy() : null;
    }

    public static void closeSafely(CloseableRef ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public static boolean isValid(CloseableRef ref) {
        return ref != null && ref.isOpen();
    }

    private synchronized boolean isOpen() {
        return !closed;
    }

    public synchronized Object get() {
        if (closed) {
            throw new IllegalStateException("Reference is closed");
        }
        return shared.get();
    }

    public synchronized CloseableRef copy() {
        get();
        shared.addRef();
        return new CloseableRef(shared);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // Runs outside the lock and once per handle, since the closed flag turns repeat closes
        // into no-ops.
        shared.deleteRef();
    }
}
