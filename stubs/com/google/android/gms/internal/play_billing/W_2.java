// Stand-in for Play Billing's runnable that hands a value to a consumer.
package com.google.android.gms.internal.play_billing;

import java.util.function.Consumer;

public final class W_2 implements Runnable {
    private final Consumer<Object> consumer;
    private final Object value;

    // kind picks the merged runnable's variant; only 12 is used.
    public W_2(Consumer<Object> consumer, int kind, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
