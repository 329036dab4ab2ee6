/*
 * Logs and then completes one fragment operation against its transition manager once a transition
 * finishes, as a Runnable that can be posted later. Both ids run the same steps, and both fields
 * are checked for null before use.
 */
package app.fragments;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionEndTask implements Runnable {

    public final int actionId;
    public final FragmentTransitionManager fragment;
    public final FragmentOperation operation;

    /**
     * The argument order (operation, manager, id) differs from the field order, so callers must
     * pass the operation first.
     */
    public TransitionEndTask(FragmentOperation fragmentOperation, FragmentTransitionManager fragmentTransitionManager, int i) {
        this.actionId = i;
        this.operation = fragmentOperation;
        this.fragment = fragmentTransitionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0: {
                FragmentOperation fragmentOperation = this.operation;
                Intrinsics.checkNotNullParameter(fragmentOperation, "$operation");
                FragmentTransitionManager fragmentTransitionManager = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentTransitionManager, "this$0");
                // The verbose line is built and written only when verbose logging is enabled.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + fragmentOperation + " has completed");
                }
                // Completion runs on whatever thread runs this task.
                fragmentOperation.complete(fragmentTransitionManager);
                return;
            }
            default: {
                FragmentOperation fragmentOperation = this.operation;
                Intrinsics.checkNotNullParameter(fragmentOperation, "$operation");
                FragmentTransitionManager fragmentTransitionManager = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentTransitionManager, "this$0");
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + fragmentOperation + " has completed");
                }
                fragmentOperation.complete(fragmentTransitionManager);
                return;
            }
        }
    }
}
