/*
 * Exercises DispatchTask, whose last constructor argument picks what run does: billing calls on a
 * new client, posting a LoadCallable's value, an HTTP fetch that follows redirects, a header
 * fling, and completing a future from a ResultTask.
 */
package app.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.OverScroller
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.billing2.BillingListener
import appbar.ScrollingHeaderLayout
import biometric.BiometricPromptWrapper
import com.facebook.imagepipeline.producers.N_2
import com.facebook.imagepipeline.producers.d_2
import com.facebook.imagepipeline.producers.x_2
import com.facebook.imagepipeline.producers.y_2
import com.google.android.material.appbar.`AppBarLayout$BaseBehavior`
import com.sun.net.httpserver.HttpServer
import futures.ResolvableResult
import futures.ResultTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import provider.LoadCallable
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun billingKindsRunAgainstTheUnpaidService() {
        val client = BillingClientImpl(RuntimeEnvironment.getApplication())
        val codes = mutableListOf<Int>()
        val listener = BillingListener { codes += it.responseCode }
        // Kind 0 answers through its UnsupportedOperation callback; kinds 1 and 2 share one
        // PairHolder and one listener.
        DispatchTask(client, PendingRequest("LAUNCH_BILLING_FLOW"), UnsupportedOperation { codes += it.responseCode }, 0).run()
        val pair = PairHolder("QUERY_PURCHASES")
        DispatchTask(client, pair, listener, 2).run()
        DispatchTask(client, pair, listener, 1).run()
        DispatchTask(client, pair, listener, 2).run()
        // Kind 2 reports 3 both before and after kind 1 reports 6, so running kind 1 leaves kind
        // 2's answer unchanged.
        assertEquals(listOf(3, 6, 3, 3), codes)
    }

    @Test
    fun callableValueIsPostedAndNullWhenItThrows() {
        val got = mutableListOf<Any?>()
        val handler = Handler(Looper.getMainLooper())
        // Kind 3 calls the callable and posts its value to the handler; got is read only after the
        // looper idles.
        DispatchTask(LoadCallable { 42 }, ResultConsumer { got += it }, handler, 3).run()
        // A throwing callable makes the task post null rather than let the exception escape run.
        DispatchTask(LoadCallable { throw IOException() }, ResultConsumer { got += it }, handler, 3).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42, null), got)
    }

    @Test
    fun fetchHandsBodyToCallbackAndFailuresToItsFailureCall() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // /a redirects to /b, /b serves hello, and other paths get 404; -1 means the response has
        // no body.
        server.createContext("/") { ex ->
            when (ex.requestURI.path) {
                "/a" -> ex.responseHeaders.add("Location", "/b").also { ex.sendResponseHeaders(302, -1) }
                "/b" -> "hello".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.write(it) }
                else -> ex.sendResponseHeaders(404, -1)
            }
            ex.close()
        }
        server.start()
        fun fetch(path: String): Any? {
            var got: Any? = null
            val url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}$path"
            // The test's callback keeps either the body text read from the stream or the throwable
            // it receives.
            val callback = object : N_2 {
                override fun c(response: InputStream, length: Int) { got = response.reader().readText() }
                override fun b(error: Throwable) { got = error }
            }
            // Kind 4 runs the fetch; got is read right after run, so the callback has already
            // fired by then.
            DispatchTask(x_2(d_2(d_2.Request(url))), callback, y_2(), 4).run()
            return got
        }
        try {
            assertEquals("hello", fetch("/a"))
            // A 404 reaches the callback as an IOException.
            assertTrue(fetch("/missing") is IOException)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun flingStepsUntilScrollerEndsThenSnapsAndLifts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val coordinator = CoordinatorLayout(activity)
        val header = ScrollingHeaderLayout(activity).apply { liftOnScroll = true }
        val scroll = ScrollView(activity).apply { addView(View(activity).apply { minimumHeight = 5000 }) }
        coordinator.addView(header, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100))
        coordinator.addView(scroll)
        activity.setContentView(coordinator)
        shadowOf(Looper.getMainLooper()).idle()
        scroll.scrollY = 10
        val behavior = `AppBarLayout$BaseBehavior`()
        // Flings upward at 3000 px/s with y bounded to -1000..0, well past the header's 100-pixel
        // height.
        behavior.d = OverScroller(activity).apply { fling(0, 0, 0, -3000, 0, 0, -1000, 0) }
        // Kind 5 starts the stepping; the five-second idle below lets the posted steps run until
        // the fling ends.
        DispatchTask(coordinator, header, behavior, 5).run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(behavior.d.isFinished)
        // The header ends translated up by its full 100-pixel height, and lifted.
        assertEquals(-100f, header.translationY)
        assertTrue(header.lifted)
    }

    @Test
    fun taskResultCompletesTheFutureAndCancelAndFailureAreKept() {
        // Runs kind 9 for a fresh prompt wrapper, optionally completing its future with 1 first,
        // and returns that future.
        fun complete(done: Boolean = false, task: ResultTask): ResolvableResult {
            val wrapper = BiometricPromptWrapper()
            if (done) wrapper.resultFuture.set(1)
            DispatchTask(wrapper, task, ResolvableResult(), 9).run()
            return wrapper.resultFuture
        }
        assertNull(complete { }.get())
        // A CancellationException cancels the future, while an IOException completes it
        // exceptionally.
        assertTrue(complete { throw CancellationException() }.isCancelled)
        assertTrue(complete { throw IOException() }.isCompletedExceptionally)
        // Completing a future that is already set throws IllegalStateException instead of being
        // ignored.
        assertThrows(IllegalStateException::class.java) { complete(true) { throw CancellationException() } }
    }
}
