/*
 * Drives PurchaseFlowTask feature numbers against a BillingConnectionWrapper on a ReactContext,
 * and also drives ConsumePurchaseTask. connect() establishes the connection through feature 4
 * before the other features run. The main test then steps a single purchase through launch,
 * queries, feature 1 and feature 0, and reads the results at each step. reset() restores
 * BillingClient.paid and the main dispatcher after every test, because both are shared state.
 */
package app.billing2

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.facebook.react.bridge.ReactContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTaskTest {
    private val context = ReactContext(RuntimeEnvironment.getApplication())
    private val wrapper = BillingConnectionWrapper(context, "test")

    @After
    fun reset() {
        // paid is static on BillingClient, so a value set in one test would otherwise carry into
        // later tests.
        BillingClient.paid = false
        Dispatchers.resetMain()
    }

    /** Feature 4 connects on IO while the main looper answers. */
    private suspend fun TestScope.connect() {
        installPlayServices()
        val connected = async { PurchaseFlowTask(wrapper, 4).run(PurchaseFlowRequest()) }
        runCurrent()
        // Idles the main looper for up to 5 real seconds until the wrapper reports a connection,
        // because the connect does not advance with the test scheduler.
        val end = System.currentTimeMillis() + 5000
        while (wrapper.connection == null && System.currentTimeMillis() < end) idleMain()
        assertEquals(true, connected.await())
    }

    private suspend fun run(feature: Int, param: Any?) = PurchaseFlowTask(wrapper, feature).run(param)

    @Test
    fun featuresRunTheirTasksAndScreensNeedAnActivity() = runTest {
        // Puts Main on the test scheduler so that work dispatched to Main advances together with
        // the test.
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        connect()
        // Feature 8 with no current activity fails with MissingActivityException. Once an activity
        // is set but paid is still false, features 8 and 9 fail with a BillingError.
        assertSame(MissingActivityException, failure { run(8, LaunchRequest("gem")) })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.currentActivity = activity
        assertTrue(failure { run(8, LaunchRequest("gem")) } is BillingError)
        assertTrue(failure { run(9, LaunchRequest("pro")) } is BillingError)
        BillingClient.paid = true
        // With paid set, feature 8 completes a purchase of gem, and the later features all see
        // that purchase.
        val bought = run(8, LaunchRequest("gem")) as List<Purchase>
        // Features 3, 2 and 7 list the bought purchase until feature 1 returns true for its token.
        // After that, feature 7 lists nothing. Feature 5 answers true before feature 0 uses the
        // token and false after.
        assertEquals(true, run(5, listOf("inapp")))
        assertEquals(bought, run(3, listOf("gem")))
        assertEquals(bought, run(2, PurchaseParams("inapp")))
        assertEquals(bought, run(7, PurchaseParams("inapp")))
        assertEquals(true, run(1, bought[0].purchaseToken))
        assertEquals(emptyList<Purchase>(), run(7, PurchaseParams("inapp")))
        assertEquals(false, run(6, BackgroundRequest("subscriptions")))
        assertEquals(true, run(0, bought[0].purchaseToken))
        assertEquals(false, run(5, listOf("inapp")))
        // Feature 10 returns true and starts a VIEW intent from the current activity.
        assertEquals(true, run(10, LaunchRequest("pro")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun consumeNeedsConnectionTokenAndOwnership() = runTest {
        // Without a connection the task fails with MissingConnectionException before any argument
        // check. Once connected, a null token fails with IllegalArgumentException, and an unknown
        // token fails with a BillingError.
        assertSame(MissingConnectionException, failure { ConsumePurchaseTask(wrapper, null, 0).invoke(this) })
        connect()
        assertTrue(failure { ConsumePurchaseTask(wrapper, null, 0).invoke(this) } is IllegalArgumentException)
        assertTrue(failure { ConsumePurchaseTask(wrapper, "unknown", 1).invoke(this) } is BillingError)
    }
}
