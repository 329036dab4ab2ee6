package app.billing2

import android.app.Activity
import android.content.Context
import app.callbacks.CallbackRegistry
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.facebook.react.bridge.ReactContext
import kotlinx.coroutines.CompletableDeferred
import java.lang.ref.WeakReference

/** The app's link to the billing client: the installed client, the attempt in flight and the purchase under way. */
class BillingConnectionWrapper(@JvmField val context: Context, @JvmField val id: String) {
    val lock = Any()

    @Volatile
    var client: BillingClient? = null
        private set

    var pendingRequest: StoreRequest? = null

    /** Bumped when the connection is ended, so attempts begun before are stale. */
    @Volatile
    var generation = 0
        private set

    @Volatile
    var features: List<BillingProgram> = emptyList()
        private set

    val callbackRegistry = CallbackRegistry()

    @Volatile
    var activityRef: WeakReference<Activity>? = null

    val fallbackActivity: Activity?
        get() = (context as? ReactContext)?.currentActivity

    @Volatile
    var activePurchase: Pair<BillingClient, CompletableDeferred<List<Purchase>>>? = null

    val purchasesFlow = PurchasesFlow(this)

    val clientHolderInstance by lazy { LazyFactory(0, this).invoke() as ClientHolder }

    /** The installed client while it is connected. */
    val connection: BillingClient?
        get() = client?.takeIf { it.isReady }

    /** A new client whose purchase updates go to the callbacks registered for it. */
    fun buildClient(config: ClientConfig, id: Int): BillingClient {
        lateinit var built: BillingClient
        built = BillingClient { code, purchases ->
            callbackRegistry.collectFor(built) { callback -> { callback(code, purchases) } }.forEach { it() }
        }
        return built
    }

    fun replaceClient(newClient: BillingClient?): BillingClient? = synchronized(lock) {
        client.also { client = newClient }
    }

    /** Ends the attempt: records its features on success, drops a failed client, releases its waiters. */
    fun finishConnect(request: StoreRequest, billingClient: BillingClient?, connected: Boolean) {
        val dropped = synchronized(lock) {
            if (pendingRequest === request) {
                pendingRequest = null
                if (connected) features = request.request.filteredOptions.toList()
            }
            if (!connected && billingClient != null && client === billingClient) replaceClient(null) else null
        }
        dropped?.endConnection()
        request.completion.complete(connected)
    }

    fun failActivePurchase(billingClient: BillingClient, error: Throwable) {
        activePurchase?.takeIf { it.first === billingClient }?.second?.completeExceptionally(error)
    }

    fun endConnection(): Boolean {
        val ended = synchronized(lock) {
            generation++
            pendingRequest = null
            replaceClient(null)
        }
        ended?.endConnection()
        return true
    }
}
