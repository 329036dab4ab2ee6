// Stand-in for the billing override service's binder proxy.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

public final class g_2 extends e implements j_2 {
    public g_2(IBinder remote) {
        super(remote, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
    }
}
