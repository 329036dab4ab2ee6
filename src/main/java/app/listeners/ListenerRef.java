/* Refers to the default back handler. */
package app.listeners;

public final class ListenerRef {
    public final Runnable listener;

    public ListenerRef(Runnable listener) {
        this.listener = listener;
    }
}
