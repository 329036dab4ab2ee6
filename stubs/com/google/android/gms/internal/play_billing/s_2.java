// Stand-in for Play Billing's logger: a log flag and a warning call.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class s_2 {
    // Nonzero while logging is on.
    public static int a = 1;

    public static void i(String tag, String message, Throwable error) {
        if (a != 0) {
            Log.w(tag, message, error);
        }
    }
}
