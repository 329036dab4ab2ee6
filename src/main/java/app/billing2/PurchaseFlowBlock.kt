/*
 * Both paths use the wrapper's current ready client and throw MissingConnectionException if there
 * is none. The query path returns queryPurchases minus acknowledged purchases. The buy path first
 * publishes the client and a deferred as activePurchase, then registers a callback for that
 * client. Only after that does it launch the flow and suspend until the deferred settles.
 */
package app.billing2

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Without an activity: the owned purchases of the request's type not yet acknowledged. With one:
 * buys the product (kind 3 in-app, else a subscription) and returns the new purchases.
 */
class PurchaseFlowBlock(
    private val manager: BillingConnectionWrapper,
    private val request: Any,
    private val activity: Activity?,
    private val kind: Int
) {
    constructor(manager: BillingConnectionWrapper, request: PurchaseParams) : this(manager, request, null, 0)

    suspend operator fun invoke(scope: CoroutineScope): List<Purchase> {
        val client = manager.connection ?: throw MissingConnectionException
        if (activity == null) {
            return client.queryPurchases((request as PurchaseParams).productType).filter { !it.isAcknowledged }
        }
        // Checked before anything is published or registered, so a missing id leaves no stale
        // callback or activePurchase behind.
        val productId = (request as LaunchRequest).productId ?: throw IllegalArgumentException("Product id must be set")
        val outcome = CompletableDeferred<List<Purchase>>()
        // Set before launching so that failActivePurchase can fail this wait if that client
        // errors.
        manager.activePurchase = client to outcome
        // buildClient's listener removes these callbacks when it runs them, so this callback fires
        // on a single update only.
        manager.callbackRegistry.register(client) { code, purchases ->
            if (code == BillingClient.OK) {
                outcome.complete(purchases)
            } else {
                outcome.completeExceptionally(BillingError("Purchase ended with response $code"))
            }
        }
        client.launchBillingFlow(activity, productId, if (kind == 3) "inapp" else "subs")
        return outcome.await()
    }
}
