// Stand-in for a sparse int-keyed array: sorted keys, values, size and a dirty flag.
package q;

import java.util.Arrays;

public final class NodeRemover {
    public int[] keys;
    public Object[] values;
    public int size;
    public boolean dirty;

    public NodeRemover(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
    }

    /**
     * Unlike androidx SparseArrayCompat, put ignores dirty and never reuses or compacts removed
     * slots.
     */
    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, Math.max(4, size * 2));
            values = Arrays.copyOf(values, keys.length);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }
}
