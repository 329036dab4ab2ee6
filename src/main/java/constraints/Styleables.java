/*
 * Exposes the State attribute array from the app's generated styleables.
 */
package constraints;

import it.canyougrab.pgpost.R;

public final class Styleables {
    // android:id, then constraints.
    public static final int[] stateAttrs = R.styleable.State;
}
