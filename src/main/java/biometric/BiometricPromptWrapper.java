package biometric;

import futures.ResolvableResult;

/**
 * Holds the future a biometric prompt's result is delivered through.
 */
public final class BiometricPromptWrapper {
    public final ResolvableResult resultFuture = new ResolvableResult();

    public void fail(Exception e) {
        resultFuture.completeExceptionally(e);
    }
}
