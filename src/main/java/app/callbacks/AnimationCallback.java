/* Runs once a transition has been animated back to its start: every operation of the manager is
 * then done with that transition. */
package app.callbacks;

import android.view.ViewGroup;

import app.fragments.FragmentTransitionManager;
import app.fragments.OperationRecord;

public final class AnimationCallback implements Runnable {
    public final FragmentTransitionManager manager;

    public AnimationCallback(FragmentTransitionManager manager, int id, ViewGroup container) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (Object record : manager.operations) {
            ((OperationRecord) record).operation.complete(manager);
        }
    }
}
