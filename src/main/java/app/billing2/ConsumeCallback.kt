package app.billing2

import app.billing.ConsumeParams
import com.android.billingclient.api.BillingClient

/** Consumes the token of params on the client. */
class ConsumeCallback(private val client: BillingClient, private val params: ConsumeParams, kind: Int) : () -> Int {
    override fun invoke(): Int = client.consume(params.purchaseTokenValue!!)
}
