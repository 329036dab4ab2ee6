// Stand-in for Play Billing's client: connects, owns nothing and ends purchase flows unpaid (only tests set paid).
package com.android.billingclient.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BillingClient(private val purchasesListener: (Int, List<Purchase>) -> Unit) {
    @Volatile
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        Handler(Looper.getMainLooper()).post {
            isReady = true
            listener.onBillingSetupFinished(OK)
        }
    }

    fun endConnection() {
        isReady = false
    }

    fun consume(token: String): Int = if (owned.remove(token) != null) OK else ITEM_NOT_OWNED

    fun acknowledge(token: String): Int {
        val purchase = owned[token] ?: return ITEM_NOT_OWNED
        purchase.isAcknowledged = true
        return OK
    }

    fun queryPurchases(productType: String): List<Purchase> = owned.values.filter { it.productType == productType }

    /**
     * Every feature gives FEATURE_NOT_SUPPORTED in this stub, unlike Play Billing, which answers
     * by what the store supports.
     */
    fun isFeatureSupported(feature: String): Int = FEATURE_NOT_SUPPORTED

    /** Answers the flow through the purchases listener: a new purchase when paid, else USER_CANCELED. */
    fun launchBillingFlow(activity: Activity, productId: String, productType: String): Int {
        // The listener is called at once, with no purchase screen, unlike Play Billing, which
        // opens the store's purchase screen.
        if (!paid) {
            purchasesListener(USER_CANCELED, emptyList())
            return OK
        }
        val purchase = Purchase(productId, productType, UUID.randomUUID().toString())
        owned[purchase.purchaseToken] = purchase
        purchasesListener(OK, listOf(purchase))
        return OK
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8

        /** Set by tests only. */
        @Volatile
        @JvmStatic
        var paid = false

        private val owned = ConcurrentHashMap<String, Purchase>()

        fun owns(token: String): Purchase? = owned[token]
    }
}
