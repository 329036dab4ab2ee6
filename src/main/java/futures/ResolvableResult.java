package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed from outside: set, cancelled or failed once.
 */
public final class ResolvableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean cancel() {
        return cancel(false);
    }
}
