package scheduling;

/**
 * A task due at executeAt, kept in a heap at slot heapIndex (-1 when outside it).
 */
public final class ScheduledTask {
    public final long executeAt;
    public int heapIndex = -1;

    public ScheduledTask(long executeAt) {
        this.executeAt = executeAt;
    }
}
