package refs;

import java.io.Closeable;

/**
 * A counted reference to a shared value: the value is released when its last reference closes.
 */
public final class CloseableRef implements Closeable {
    private final Object value;
    private final Runnable release;
    private final int[] count;
    private boolean closed;

    public CloseableRef(Object value, Runnable release) {
        this(value, release, new int[] {1});
    }

    private CloseableRef(Object value, Runnable release, int[] count) {
        this.value = value;
        this.release = release;
        this.count = count;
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
        return value;
    }

    public synchronized CloseableRef copy() {
        get();
        synchronized (count) {
            count[0]++;
        }
        return new CloseableRef(value, release, count);
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (count) {
            if (--count[0] > 0) {
                return;
            }
        }
        release.run();
    }
}
