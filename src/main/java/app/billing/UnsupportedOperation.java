package app.billing;

/**
 * Told when the billing service can't carry out a request.
 */
public interface UnsupportedOperation {
    void onUnsupported(BillingResult result);
}
