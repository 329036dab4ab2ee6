package memory;

import java.util.ArrayList;

/**
 * Reuses released byte buffers; get gives one at least size long.
 */
public final class BytePool implements ResourcePool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    @Override
    public synchronized Object get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    @Override
    public synchronized void release(Object value) {
        free.add((byte[]) value);
    }
}
