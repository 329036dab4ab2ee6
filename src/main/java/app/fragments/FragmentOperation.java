/* A fragment operation; it is complete once every effect it waits on has completed it. */
package app.fragments;

import java.util.ArrayList;

public final class FragmentOperation {
    public final Fragment fragment;
    public final boolean animating;
    public final ArrayList effects = new ArrayList();
    public boolean completed;

    public FragmentOperation(Fragment fragment, boolean animating) {
        this.fragment = fragment;
        this.animating = animating;
    }

    public void complete(FragmentTransitionManager effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
