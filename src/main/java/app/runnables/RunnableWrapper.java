/* Runs a no-argument function as a Runnable. */
package app.runnables;

public final class RunnableWrapper implements Runnable {
    public final w7.a_2 action;

    public RunnableWrapper(int id, w7.a_2 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
