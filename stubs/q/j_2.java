// Stand-in for an open-addressing int-to-object table: control bytes a (128 empty, 255 sentinel), keys b, values c, capacity d, size e, free f.
package q;

import java.util.Arrays;

public final class j_2 {
    public long[] a = Groups.EMPTY;
    public int[] b = new int[0];
    public Object[] c = new Object[0];
    public int d, e, f;

    public void put(int key, Object value) {
        if (f == 0) resize(d == 0 ? 7 : d * 2 + 1);
        int hash = key * -1640531527;
        int i = (hash >>> 7) & d;
        // Probes slot by slot and writes no mirrored control bytes, unlike androidx
        // MutableIntObjectMap, which scans eight-slot groups and copies the first group after the
        // sentinel.
        while (true) {
            int control = (int) (a[i >> 3] >>> ((i & 7) << 3)) & 255;
            if (control == 128) break;
            if (control < 128 && b[i] == key) {
                c[i] = value;
                return;
            }
            i = (i + 1) & d;
        }
        int shift = (i & 7) << 3;
        a[i >> 3] = a[i >> 3] & ~(255L << shift) | (long) (hash & 127) << shift;
        b[i] = key;
        c[i] = value;
        e++;
        f--;
    }

    private void resize(int capacity) {
        long[] oldMetadata = a;
        int[] oldKeys = b;
        Object[] oldValues = c;
        int oldCapacity = d;
        d = capacity;
        e = 0;
        f = capacity == 7 ? 6 : capacity - capacity / 8;
        a = new long[(capacity + 15) >> 3];
        Arrays.fill(a, 0x8080808080808080L);
        a[capacity >> 3] |= 255L << ((capacity & 7) << 3);
        b = new int[capacity];
        c = new Object[capacity];
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 255) < 128) put(oldKeys[i], oldValues[i]);
        }
    }
}
