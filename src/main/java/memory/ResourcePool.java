/*
 * Hands out pooled objects by requested size and takes them back.
 */
package memory;

public interface ResourcePool {
    Object get(int size);

    void release(Object value);
}
