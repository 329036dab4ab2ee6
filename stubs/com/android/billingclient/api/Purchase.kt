// Stand-in for Play Billing's purchase record.
package com.android.billingclient.api

class Purchase(val productId: String, val productType: String, val purchaseToken: String) {
    @Volatile
    var isAcknowledged = false
}
