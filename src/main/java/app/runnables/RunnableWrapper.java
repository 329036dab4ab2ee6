/* Runs a no-argument function as a Runnable. */
package app.runnables;

import kotlin.jvm.functions.Function0;

public final class RunnableWrapper implements Runnable {
    public final Function0<Object> action;

    public RunnableWrapper(int id, Function0<Object> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
