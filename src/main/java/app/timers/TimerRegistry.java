/* The timer managers to tell when tasks finish, and the task registry of each context. */
package app.timers;

import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TimerRegistry {
    public static final WeakHashMap pending = new WeakHashMap();
    public final Set managers = new CopyOnWriteArraySet();
}
