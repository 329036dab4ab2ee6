/*
 * Verification outcome; state defaults to null when a server gives only validity.
 */
package app.verification

data class VerificationResult(val isValid: Boolean, val state: String? = null)
