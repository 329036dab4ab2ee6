/* Helpers over lists of views. */
package app.fragments;

import android.view.View;

import java.util.ArrayList;

public final class ViewListUtils {
    /**
     * Each element is cast to View, so a non-View element throws after the earlier views have
     * already changed.
     */
    public static void setVisibility(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
