package app.verification

import app.billing2.VerificationInput
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The block that sends the purchase to the default verification server and maps its answer. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun VerificationTask(
    input: VerificationInput,
    mapper: (String) -> VerificationResult,
    continuation: Any?,
    kind: Int
): suspend CoroutineScope.() -> Any? = {
    val body = JSONObject().put("productId", input.productId).put("purchaseToken", input.purchaseToken)
    mapper(postJson(VerificationSettings.defaultUrl, body, null))
}
