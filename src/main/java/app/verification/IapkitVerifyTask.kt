package app.verification

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The block that sends the purchase to the IAPKit verification server with the API key and maps its answer. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun IapkitVerifyTask(
    params: IapkitParams,
    mapper: (String) -> VerificationResult,
    continuation: Any?
): suspend CoroutineScope.() -> VerificationResult = {
    val body = JSONObject().put("purchaseToken", params.purchaseToken)
    mapper(postJson(VerificationSettings.iapkitUrl, body, params.apiKey))
}
