// Stand-in for Play Billing's client service: every request is answered with code 3 (unpaid).
package app.billing;

import app.billing2.BillingListener;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.j_2;

/**
 * Billing client whose service answers unpaid: no purchase can be made or found.
 */
public final class BillingClientImpl {
    public final Context context;
    public j_2 overrideService;

    public BillingClientImpl(Context context) {
        this.context = context;
    }

    public void logFailure(int reason, int requestType, BillingResult result) {
        Log.w("BillingClient", "Request " + requestType + " failed (" + reason + "): " + result);
    }

    BillingResult serve(String requestType) {
        return BillingResponses.result(3, "Billing is unavailable for " + requestType + ".");
    }

    public static void runRequest(BillingClientImpl client, PendingRequest request, UnsupportedOperation operation) {
        operation.onUnsupported(client.serve(request.type));
    }

    public static void runWithListener(BillingClientImpl client, PairHolder pair, BillingListener listener) {
        pair.result = client.serve(pair.type);
        listener.onBillingResult(pair.result);
    }

    // A pair not yet run completes with the error result.
    public static void completeWithListener(BillingClientImpl client, PairHolder pair, BillingListener listener) {
        listener.onBillingResult(pair.result != null ? pair.result : BillingResponses.errorResult);
    }
}
