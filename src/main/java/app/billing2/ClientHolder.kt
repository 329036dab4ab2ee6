package app.billing2

import com.android.billingclient.api.BillingClient

/**
 * Runs one-shot billing calls for a wrapper; a response other than OK fails as a BillingError. Each
 * call names its client, as the one installed when the holder was made may have been replaced.
 */
class ClientHolder(private val tag: String, client: BillingClient?) {
    fun consume(client: BillingClient, call: () -> Int): Boolean {
        if (!client.isReady) throw MissingConnectionException
        val code = call()
        if (code != BillingClient.OK) {
            BillingLog.e("Billing call failed with response $code", tag)
            throw BillingError("Billing call failed with response $code")
        }
        return true
    }
}
