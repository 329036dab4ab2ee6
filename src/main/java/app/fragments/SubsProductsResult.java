/* A fragment: its host and the view state saved for restoring. */
package app.fragments;

import android.os.Bundle;

public final class SubsProductsResult {
    public final FragmentHost host;
    public Bundle savedState;

    public SubsProductsResult(FragmentHost host) {
        this.host = host;
    }
}
