package pools;

/**
 * An entry kept in a fixed-size pool.
 */
public final class PooledEntry {
}
