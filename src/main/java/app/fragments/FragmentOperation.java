/* A fragment operation; it is complete once every effect it waits on has completed it. */
package app.fragments;

import java.util.ArrayList;

public final class FragmentOperation {
    public final SubsProductsResult fragment;
    public final boolean animating;
    public final ArrayList effects = new ArrayList();
    public boolean completed;

    public FragmentOperation(SubsProductsResult fragment, boolean animating) {
        this.fragment = fragment;
        this.animating = animating;
    }

    public void complete(FragmentTransitionManager effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
