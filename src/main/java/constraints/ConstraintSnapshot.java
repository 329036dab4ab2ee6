/*
 * Records a copy of each ConstraintLayout child's layout params keyed by view id, dropping any
 * earlier snapshot first.
 */
package constraints;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

/**
 * The layout params of a layout's children, by child id.
 */
public final class ConstraintSnapshot {
    public final HashMap<Integer, ViewGroup.LayoutParams> constraints = new HashMap<>();

    public void cloneFrom(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Children sharing an id, or all left at View.NO_ID, overwrite each other so the last
            // wins; the base LayoutParams copy keeps only width and height.
            constraints.put(child.getId(), new ViewGroup.LayoutParams(child.getLayoutParams()));
        }
    }
}
