/* The fragment manager: its entries, the container of its views and its log levels. */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class FragmentManager {
    public final ArrayList entries = new ArrayList();
    public final View container;

    public FragmentManager(View container) {
        this.container = container;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Restores the container's views from the hierarchy state saved under "views". */
    public void restoreViewState(Bundle state) {
        if (state != null) {
            container.restoreHierarchyState(state.getSparseParcelableArray("views"));
        }
    }
}
