/*
 * Turns the default server's JSON text into a VerificationResult from isValid alone, leaving state
 * null; a missing field throws JSONException.
 */
package app.verification

import org.json.JSONObject

/** Reads the default server's answer. */
class VerificationResultMapper private constructor() : (String) -> VerificationResult {
    override fun invoke(answer: String) = VerificationResult(JSONObject(answer).getBoolean("isValid"))

    companion object {
        @JvmField
        val INSTANCE = VerificationResultMapper()
    }
}
