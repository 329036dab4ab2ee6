// Stand-in for Play Billing's response-code enum, with its map of codes.
package com.google.android.gms.internal.play_billing;

/**
 * Lookup m holds each code's constant, except RESPONSE_CODE_UNSPECIFIED.
 */
public enum i {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_DISCONNECTED(-1),
    FEATURE_NOT_SUPPORTED(-2),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final C_2 m = new C_2();

    static {
        for (i code : values()) {
            if (code != RESPONSE_CODE_UNSPECIFIED) {
                m.put(code.code, code);
            }
        }
    }

    private final int code;

    i(int code) {
        this.code = code;
    }
}
