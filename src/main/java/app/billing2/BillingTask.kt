package app.billing2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * With product ids: the owned purchases of those products. With an activity: opens the store's
 * subscription page, for the request's product when it names one.
 */
class BillingTask private constructor(
    private val manager: BillingConnectionWrapper,
    private val productIds: List<*>?,
    private val request: LaunchRequest?,
    private val activity: Activity?
) {
    constructor(manager: BillingConnectionWrapper, productIds: List<*>) : this(manager, productIds, null, null)

    constructor(manager: BillingConnectionWrapper, request: LaunchRequest, activity: Activity) :
        this(manager, null, request, activity)

    operator fun invoke(scope: CoroutineScope): Any? {
        if (activity == null) {
            return manager.purchasesFlow.run(listOf("inapp", "subs")).filter { it.productId in productIds!! }
        }
        var uri = "https://play.google.com/store/account/subscriptions"
        if (request?.productId != null) {
            uri += "?sku=" + Uri.encode(request.productId) + "&package=" + Uri.encode(activity.packageName)
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        return true
    }
}
