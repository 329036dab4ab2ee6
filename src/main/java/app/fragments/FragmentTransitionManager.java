/* A transition effect over fragment operations; each operation waits on it until it completes. */
package app.fragments;

import java.util.ArrayList;

public final class FragmentTransitionManager {
    public final ArrayList operations;
    public final FragmentTransitionImpl effects;
    public final Object transition;

    public FragmentTransitionManager(ArrayList operations, FragmentTransitionImpl effects, Object transition) {
        this.operations = operations;
        this.effects = effects;
        this.transition = transition;
        for (Object record : operations) {
            ((OperationRecord) record).operation.effects.add(this);
        }
    }
}
