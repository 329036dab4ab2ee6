package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/** Callbacks waiting on a client's purchase updates, kept per client. */
class CallbackRegistry {
    private val callbacks = HashMap<BillingClient, MutableList<(Int, List<Purchase>) -> Unit>>()

    @Synchronized
    fun register(client: BillingClient, callback: (Int, List<Purchase>) -> Unit) {
        callbacks.getOrPut(client) { ArrayList() }.add(callback)
    }

    /** Removes the client's callbacks and maps each to the call that answers it. */
    @Synchronized
    fun collectFor(client: BillingClient, mapper: ((Int, List<Purchase>) -> Unit) -> () -> Unit): List<() -> Unit> =
        callbacks.remove(client).orEmpty().map(mapper)
}
