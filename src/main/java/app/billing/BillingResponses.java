/*
 * Makes BillingResult values from a default builder: it sets sourceId to the code and dispatcher
 * to the message, then converts the builder.
 */
package app.billing;

/**
 * The billing results the client hands out.
 */
public final class BillingResponses {
    /**
     * Built once when the class loads, so every use shares this one instance.
     */
    public static final BillingResult errorResult = result(6, "An internal error occurred.");

    public static BillingResult result(int code, String message) {
        TargetRectTracker builder = BillingResult.createDefault();
        builder.sourceId = code;
        builder.dispatcher = message;
        return builder.toData();
    }
}
