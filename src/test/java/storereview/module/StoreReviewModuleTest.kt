/*
 * Tests StoreReviewModule's two async functions through its module definition. A fresh module is
 * built for each call with a chosen ReactContext, and the test records how the Promise settles.
 * Installing packages in Robolectric's shadow package manager controls whether Play services or
 * the Play Store appear present.
 */
package storereview.module

import android.app.Activity
import android.content.pm.*
import app.review.StatusException
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreReviewModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Returns an empty list if the promise has not settled by the time callAsync returns, so every
   * assertion here expects the function to settle synchronously.
   */
  private fun call(function: String, context: ReactContext?): List<Any?> {
    val module = StoreReviewModule().apply { appContext = AppContext(context) }.definition()
    assertEquals("ExpoStoreReview", module.name)
    var outcome = listOf<Any?>()
    module.callAsync(function, object : Promise {
      override fun resolve(value: Any?) { outcome = listOf("resolved", value) }
      // A rejection records the code and the cause but not the message.
      override fun reject(code: String, message: String?, cause: Throwable?) { outcome = listOf(code, cause) }
    })
    return outcome
  }

  private fun install(name: String) =
      shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo() })

  @Test
  fun isAvailableAsyncFollowsPlayServices() {
    assertEquals(listOf("resolved", false), call("isAvailableAsync", ReactContext(app)))
    install("com.google.android.gms")
    assertEquals(listOf("resolved", true), call("isAvailableAsync", ReactContext(app)))
    // A null context rejects with ERR_REACT_CONTEXT_LOST instead of resolving false.
    assertEquals("ERR_REACT_CONTEXT_LOST", call("isAvailableAsync", null)[0])
  }

  @Test
  fun requestReviewLaunchesOnTheActivity() {
    val activity = Robolectric.setupActivity(Activity::class.java)
    val context = ReactContext(app).apply { currentActivity = activity }
    // Without the Play Store installed, the request fails with a StatusException as its cause.
    val failed = call("requestReview", context)
    assertEquals("ERR_STORE_REVIEW_FAILED", failed[0])
    assertTrue(failed[1] is StatusException)
    install("com.android.vending")
    // With the store installed but no current activity, the rejection carries no cause.
    assertEquals(listOf("ERR_STORE_REVIEW_FAILED", null), call("requestReview", ReactContext(app)))
    assertEquals(listOf("resolved", null), call("requestReview", context))
    // A successful request starts an activity in the Play Store package from the given activity.
    assertEquals("com.android.vending", shadowOf(activity).nextStartedActivity.`package`)
  }
}
