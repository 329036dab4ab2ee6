// Stand-in for Play Billing's parcel helper: its binder write flag.
package com.google.android.gms.internal.play_billing;

public final class f_2 {
    public static final int a = 0;
}
