/* The callbacks still running for one context, one registry per context (kept in
 * TimerRegistry.pending). */
package app.billing;

import app.timers.TimerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class ContextRegistry {
    public final Set callbacks = new HashSet();

    public static ContextRegistry get(Object context) {
        synchronized (TimerRegistry.pending) {
            return (ContextRegistry) TimerRegistry.pending.computeIfAbsent(context, c -> new ContextRegistry());
        }
    }
}
