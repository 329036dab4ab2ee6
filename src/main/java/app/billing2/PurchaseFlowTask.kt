/*
 * Runs the billing operation picked by a feature code, casting the untyped param to the request
 * type that branch expects. Most codes run on the IO dispatcher. Codes 8 and 9 and any unlisted
 * code first resolve an activity and then run on Main. Code 5 stays on the caller's context and
 * returns a Boolean.
 */
package app.billing2

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseFlowTask(
	private val manager: BillingConnectionWrapper,
	private val feature: Int
) {

	/**
	 * Throws MissingActivityException when the reference is null or yields null and no fallback
	 * activity is set.
	 */
	private fun resolveActivity(manager: BillingConnectionWrapper): Activity {
		// prefer the referenced activity, then the fallback one
		val activityRef = manager.activityRef
		val activity = activityRef?.get() ?: manager.fallbackActivity
		return activity ?: throw MissingActivityException
	}

	/**
	 * A param of the wrong type for its branch fails with ClassCastException at that branch's
	 * cast.
	 */
	suspend fun run(param: Any?): Any? {
		return when (feature) {
			0 -> withContext(Dispatchers.IO) {
				ConsumePurchaseTask(manager, param as String?, 0).invoke(this)
			}
			1 -> withContext(Dispatchers.IO) {
				ConsumePurchaseTask(manager, param as String?, 1).invoke(this)
			}
			2 -> withContext(Dispatchers.IO) {
				TaskContinuation(manager, param as PurchaseParams, 0).invoke(this)
			}
			3 -> withContext(Dispatchers.IO) {
				BillingTask(manager, param as List<*>).invoke(this)
			}
			4 -> withContext(Dispatchers.IO) {
				PurchaseFlowCoroutine(param as PurchaseFlowRequest, manager, 0).invoke(this)
			}
			5 -> {
				// True only when the purchases flow result is not empty.
				!manager.purchasesFlow.run(param as List<*>).isEmpty()
			}
			6 -> withContext(Dispatchers.IO) {
				BackgroundTask(manager, param as BackgroundRequest, 0).invoke(this)
			}
			7 -> withContext(Dispatchers.IO) {
				PurchaseFlowBlock(manager, param as PurchaseParams).invoke(this)
			}
			8 -> {
				// Resolved before switching to Main, so a missing activity fails on the caller's
				// context.
				val activity = resolveActivity(manager)
				withContext(Dispatchers.Main) {
					PurchaseFlowBlock(manager, param as LaunchRequest, activity, 3)
						.invoke(this)
				}
			}
			9 -> {
				val activity = resolveActivity(manager)
				withContext(Dispatchers.Main) {
					PurchaseFlowBlock(manager, param as LaunchRequest, activity, 6)
						.invoke(this)
				}
			}
			else -> {
				val activity = resolveActivity(manager)
				withContext(Dispatchers.Main) {
					BillingTask(manager, param as LaunchRequest, activity)
						.invoke(this)
				}
			}
		}
	}
}
