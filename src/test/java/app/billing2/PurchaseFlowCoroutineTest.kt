/*
 * Tests PurchaseFlowCoroutine in two forms: the connect form, which takes a
 * BillingConnectionWrapper and an optional request, and the lock form, which runs a block under a
 * SerialGate. It also tests IapModule's endConnection. Connect attempts run as async jobs inside
 * runTest. runCurrent lets them start on the test scheduler, and idleMain then drains the main
 * looper, where the client's setup answer is delivered. The top-level helpers are reused by the
 * other billing tests in this package.
 */
package app.billing2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.module.IapModule
import app.sync.SerialGate
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Registers a package under the Play services name with the shadow package manager. Without it,
 * connect returns false at once.
 */
fun installPlayServices() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
    PackageInfo().apply { packageName = "com.google.android.gms"; applicationInfo = ApplicationInfo() }
)

/**
 * Runs every task queued on the main looper.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs a suspend block and returns what it threw, or null if it returned normally.
 */
suspend fun failure(block: suspend () -> Any?): Throwable? = runCatching { block() }.exceptionOrNull()

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowCoroutineTest {
    private val wrapper = BillingConnectionWrapper(RuntimeEnvironment.getApplication(), "test")

    @Test
    fun connectStartsOneClientThatAJoinedAttemptShares() = runTest {
        installPlayServices()
        // The first attempt carries a request listing UserChoiceBilling. The second passes null
        // and joins the connection in progress instead of starting another. Both finish true,
        // sharing one client and the first attempt's features.
        val first = async { PurchaseFlowCoroutine(wrapper, PurchaseFlowRequest(listOf(BillingProgram.UserChoiceBilling))).invoke(this) }
        val joined = async { PurchaseFlowCoroutine(wrapper, null).invoke(this) }
        runCurrent()
        // The client already exists once the attempts have started, before the looper idles. The
        // same instance later becomes the connection.
        val client = wrapper.client
        idleMain()
        assertEquals(listOf(true, true), listOf(first.await(), joined.await()))
        assertSame(client, wrapper.connection)
        assertEquals(listOf(BillingProgram.UserChoiceBilling), wrapper.features)
    }

    @Test
    fun connectReplacesAnOldClientAndFailsItsPurchase() = runTest {
        installPlayServices()
        // Installs an older client with an unfinished purchase and a registered callback, so the
        // new connect has something to replace.
        val old = wrapper.buildClient(ClientConfig(BillingMode.Standard, emptySet(), RenderingMode.GoogleRendered), 0)
        wrapper.replaceClient(old)
        val purchase = CompletableDeferred<List<Purchase>>()
        wrapper.activePurchase = old to purchase
        var answer = 0
        wrapper.callbackRegistry.register(old) { code, _ -> answer = code }
        val connected = async { PurchaseFlowCoroutine(wrapper, null).invoke(this) }
        runCurrent()
        idleMain()
        assertEquals(true, connected.await())
        assertNotSame(old, wrapper.client)
        // Replacing the old client answers its callback with SERVICE_DISCONNECTED and fails its
        // pending purchase with a BillingError.
        assertEquals(BillingClient.SERVICE_DISCONNECTED, answer)
        assertTrue(purchase.getCompletionExceptionOrNull() is BillingError)
    }

    @Test
    fun connectFailsWithoutPlayServicesAndTimesOutAt15s() = runTest {
        assertFalse(PurchaseFlowCoroutine(wrapper, null).invoke(this) as Boolean)
        installPlayServices()
        val connected = async { PurchaseFlowCoroutine(wrapper, null).invoke(this) }
        // The main looper is never idled, so no setup answer arrives. At 14,999 ms of virtual time
        // the attempt is still waiting. At 15,001 ms it has returned false, dropped the client and
        // cleared the pending request.
        advanceTimeBy(14_999)
        assertFalse(connected.isCompleted)
        advanceTimeBy(2)
        assertEquals(false, connected.await())
        assertNull(wrapper.client)
        assertNull(wrapper.pendingRequest)
    }

    @Test
    fun runLockedBlocksNeverOverlap() = runTest {
        val gate = SerialGate()
        var inside = 0
        var most = 0
        // An exception thrown by the block reaches the caller unchanged.
        assertTrue(failure { PurchaseFlowCoroutine(gate) { error("boom") }.invoke(this) } is IllegalStateException)
        List(3) {
            // Each of three blocks raises inside, suspends for 10 ms and then lowers it. A peak of
            // 1 shows the gate admits one block at a time, even across suspension.
            launch { PurchaseFlowCoroutine(gate) { most = maxOf(most, ++inside); delay(10); inside-- }.invoke(this) }
        }.forEach { it.join() }
        assertEquals(1, most)
    }

    @Test
    fun endConnectionResolvesOrRejectsThePromise() {
        val module = IapModule()
        module.appContext = AppContext(ReactContext(RuntimeEnvironment.getApplication()))
        // Installs a client whose callback ignores its arguments. endConnection resolves true and
        // clears the module's client.
        module.billing.replaceClient(BillingClient { _, _ -> })
        assertEquals(true, endConnection(module))
        assertNull(module.billing.client)
        // With the React context gone, the promise is rejected with BillingError.DEFAULT_CODE.
        module.appContext.reactContext = null
        assertEquals(BillingError.DEFAULT_CODE, endConnection(module))
    }

    // Calls endConnection through the module definition and waits up to 5 s for the promise. It
    // returns the resolved value, or the error code on reject.
    private fun endConnection(module: IapModule): Any? {
        val settled = CompletableFuture<Any?>()
        module.definition().callAsync("endConnection", object : Promise {
            override fun resolve(value: Any?) { settled.complete(value) }
            override fun reject(code: String, message: String?, cause: Throwable?) { settled.complete(code) }
        })
        return settled.get(5, TimeUnit.SECONDS)
    }
}
