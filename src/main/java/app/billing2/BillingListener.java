/*
 * A callback that receives one BillingResult.
 */
package app.billing2;

import app.billing.BillingResult;

public interface BillingListener {
    void onBillingResult(BillingResult result);
}
