/*
 * Receives binder transactions on the billing override callback interface and passes the integer
 * they carry to the wrapped callback.
 */
package app.billing;

import android.os.Parcel;

import binder.BaseStub;

import com.google.android.gms.internal.play_billing.d2_2;

public final class BillingOverrideCallbackStub extends BaseStub {

    public final d2_2 callback;

    public BillingOverrideCallbackStub(d2_2 callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 3);
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false and leaves the callback
        // untouched.
        if (code != 1) {
            return false;
        }
        int result = data.readInt();
        BaseStub.verifyParcel(data);
        this.callback.a(result);
        return true;
    }
}
