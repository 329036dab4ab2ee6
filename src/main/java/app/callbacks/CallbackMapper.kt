package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/** Kind 9: answers a callback of a replaced client with SERVICE_DISCONNECTED. */
class CallbackMapper(kind: Int) : ((Int, List<Purchase>) -> Unit) -> () -> Unit {
    override fun invoke(callback: (Int, List<Purchase>) -> Unit): () -> Unit =
        { callback(BillingClient.SERVICE_DISCONNECTED, emptyList()) }
}
