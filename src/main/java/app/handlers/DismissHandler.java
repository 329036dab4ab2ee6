/* Runs its callback on dismiss while armed. */
package app.handlers;

public final class DismissHandler {
    public final Object callback;
    public boolean armed;

    public DismissHandler(Object callback) {
        this.callback = callback;
    }
}
