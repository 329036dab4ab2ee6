/*
 * A shared list that is always empty: size is 0, every get throws IndexOutOfBoundsException naming
 * the index, and AbstractList rejects add and set.
 */
package collections;

import java.util.AbstractList;

public final class EmptyCollection extends AbstractList<Object> {
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
