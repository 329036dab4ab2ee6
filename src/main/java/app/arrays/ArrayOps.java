/* Array fills for the node table. */
package app.arrays;

import java.util.Arrays;

public final class ArrayOps {
    /** Marks every control byte empty (128). */
    public static void fillMetadata(long[] metadata) {
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    public static void clearRange(Object[] values, int from, int to) {
        Arrays.fill(values, from, to, null);
    }
}
