/*
 * Checks one feature against the wrapper's current client. With no ready connection it throws
 * MissingConnectionException; otherwise it returns true only when isFeatureSupported answers OK.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

/** Whether the client supports the requested feature. */
class BackgroundTask(
    private val manager: BillingConnectionWrapper,
    private val request: BackgroundRequest,
    kind: Int
) {
    operator fun invoke(scope: CoroutineScope): Boolean =
        (manager.connection ?: throw MissingConnectionException).isFeatureSupported(request.feature) == BillingClient.OK
}
