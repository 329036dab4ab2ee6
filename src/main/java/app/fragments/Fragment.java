/* A fragment: its host and the view state saved for restoring. */
package app.fragments;

import android.os.Bundle;

public final class Fragment {
    public final FragmentHost host;
    public Bundle savedState;

    public Fragment(FragmentHost host) {
        this.host = host;
    }
}
