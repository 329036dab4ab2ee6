/*
 * Reports one client's setup outcome for one attempt back to the wrapper through finishConnect.
 * Setup counts as connected only on an OK code. A lost service always finishes the attempt as not
 * connected, which drops the client if it is still installed.
 */
package app.listeners

import app.billing2.BillingConnectionWrapper
import app.billing2.StoreRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener

/** Finishes a connection attempt when the client answers. */
class ConnectionListener(
    private val connection: BillingConnectionWrapper,
    private val request: StoreRequest,
    private val client: BillingClient,
    kind: Int
) : BillingClientStateListener {
    override fun onBillingSetupFinished(responseCode: Int) {
        connection.finishConnect(request, client, responseCode == BillingClient.OK)
    }

    override fun onBillingServiceDisconnected() {
        connection.finishConnect(request, client, false)
    }
}
