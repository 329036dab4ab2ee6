/*
 * Queries owned purchases on the ready client for each product type in turn. The lists are joined
 * in the order the types were given, and each type must be a String.
 */
package app.billing2

import com.android.billingclient.api.Purchase

/** Owned purchases of several product types. */
class PurchasesFlow(private val manager: BillingConnectionWrapper) {
    fun run(productTypes: List<*>): List<Purchase> {
        val client = manager.connection ?: throw MissingConnectionException
        return productTypes.flatMap { client.queryPurchases(it as String) }
    }
}
