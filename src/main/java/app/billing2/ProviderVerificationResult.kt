/*
 * A verification result tagged with its provider, compared by value.
 */
package app.billing2

import app.verification.VerificationResult

data class ProviderVerificationResult(val result: VerificationResult, val provider: VerificationProvider)
