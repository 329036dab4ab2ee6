/*
 * Returns every owned purchase of one product type, unfiltered, from the wrapper's ready client.
 * It throws MissingConnectionException when the client is absent or not ready.
 */
package app.billing2

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

/** The owned purchases of the params' product type. */
class TaskContinuation(
    private val manager: BillingConnectionWrapper,
    private val params: PurchaseParams,
    kind: Int
) {
    operator fun invoke(scope: CoroutineScope): List<Purchase> =
        (manager.connection ?: throw MissingConnectionException).queryPurchases(params.productType)
}
