package app.billing2

import app.billing.ConsumeParams
import com.android.billingclient.api.BillingClient

/** Acknowledges the token of params on the client. */
class ConsumeRetryCallback(private val client: BillingClient, private val params: ConsumeParams, kind: Int) : () -> Int {
    override fun invoke(): Int = client.acknowledge(params.purchaseTokenValue!!)
}
