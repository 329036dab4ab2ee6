/*
 * Exposes two async functions under the module name ExpoStoreReview. One reports whether Google
 * Play services are usable, and the other runs the Play in-app review flow. requestReview passes
 * its promise to launchReviewFlow. That method first requests review info and, only after that
 * succeeds, launches the flow on the current activity. Each branch settles the promise once.
 */
package storereview.module

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class StoreReviewModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("ExpoStoreReview")

    AsyncFunction("isAvailableAsync") {
      val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      // Any result other than SUCCESS, such as a required services update, yields false.
      return@AsyncFunction GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    AsyncFunction("requestReview") { promise: Promise ->
      launchReviewFlow(this@StoreReviewModule, promise)
    }
  }

  companion object {
    @JvmStatic
    fun launchReviewFlow(module: StoreReviewModule, promise: Promise) {
      val context = module.appContext.reactContext ?: throw Exceptions.ReactContextLost()
      // Falls back to the React context itself when applicationContext is null.
      val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)

      reviewManager.requestReviewFlow().addOnCompleteListener { task ->
        if (!task.isSuccessful) {
          promise.reject("ERR_STORE_REVIEW_FAILED", "Requesting the review flow failed", task.exception)
          return@addOnCompleteListener
        }
        // The activity is read only after the request completes, so it is whichever one is current
        // at that moment.
        val activity = module.appContext.currentActivity
        if (activity == null) {
          promise.reject("ERR_STORE_REVIEW_FAILED", "No current activity to show the review flow", null)
          return@addOnCompleteListener
        }
        // Resolves with null whether or not the launch task succeeded, because this listener never
        // inspects its task.
        reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener {
          promise.resolve(null)
        }
      }
    }
  }
}
