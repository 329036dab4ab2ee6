/*
 * Holds a billing response code, debug message and debug code, and renders the code through a
 * lookup table for display.
 */
package app.billing;

import text.TextJoiner;

public final class BillingResult {
    /**
     * Yields a builder whose toData maps targetId to debugCode and dispatcher to debugMessage, so
     * the result starts with debug code 0 and an empty message; responseCode comes from sourceId,
     * which this never sets.
     */
    public static TargetRectTracker createDefault() {
        TargetRectTracker builder = new TargetRectTracker(0);
        builder.targetId = 0;
        builder.dispatcher = "";
        return builder;
    }

    public int responseCode;

    public String debugMessage;

    public int debugCode;

    public BillingResult() {
    }

    @Override
    public final String toString() {
        int code = this.responseCode;
        int logState = com.google.android.gms.internal.play_billing.s_2.a;
        com.google.android.gms.internal.play_billing.C_2 codes = com.google.android.gms.internal.play_billing.i.m;
        Integer key = code;
        // A code missing from the table prints as the unspecified constant instead of failing, so
        // any integer can be shown.
        return TextJoiner.concat("Response Code: ",
                (!codes.containsKey(key) ? com.google.android.gms.internal.play_billing.i.RESPONSE_CODE_UNSPECIFIED
                        : codes.get(key)).toString(),
                ", Debug Message: ", this.debugMessage);
    }
}
