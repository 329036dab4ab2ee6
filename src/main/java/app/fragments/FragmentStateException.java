/*
 * An unchecked Android runtime exception carrying only its message.
 */
package app.fragments;

import android.util.AndroidRuntimeException;

public final class FragmentStateException extends AndroidRuntimeException {
    public FragmentStateException(String str) {
        super(str);
    }
}
