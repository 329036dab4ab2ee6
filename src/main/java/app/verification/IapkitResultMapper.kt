/*
 * Turns the IAPKit server's JSON text into a VerificationResult from its isValid and state fields,
 * through one shared instance.
 */
package app.verification

import org.json.JSONObject

/** Reads the IAPKit server's answer. */
class IapkitResultMapper private constructor() : (String) -> VerificationResult {
    override fun invoke(answer: String): VerificationResult {
        val json = JSONObject(answer)
        // A missing field makes getBoolean or getString throw JSONException rather than fall back
        // to a default.
        return VerificationResult(json.getBoolean("isValid"), json.getString("state"))
    }

    companion object {
        @JvmField
        val INSTANCE = IapkitResultMapper()
    }
}
