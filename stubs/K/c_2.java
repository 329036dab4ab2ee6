// Stand-in for a cancellation signal: a() cancels once and runs the listener set with b().
package K;

public final class c_2 {
    private boolean canceled;
    private Runnable listener;

    public void a() {
        Runnable l;
        synchronized (this) {
            if (canceled) return;
            canceled = true;
            l = listener;
        }
        if (l != null) l.run();
    }

    public void b(Runnable onCancel) {
        synchronized (this) {
            if (!canceled) {
                listener = onCancel;
                return;
            }
        }
        onCancel.run();
    }
}
