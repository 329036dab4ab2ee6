/*
 * Exercises LazyFactory, whose integer kind picks the branch that runs on its payload when the
 * instance is invoked with no arguments. Each test builds a payload, constructs LazyFactory(kind,
 * payload), invokes it, and checks either the returned value or the payload's side effect.
 * registry() supplies module holders from the running React host for the kinds that need a
 * registered module. Where a kind is invoked twice on the same payload, the test shows whether the
 * result or the effect repeats.
 */
package app.billing2

import android.os.Bundle
import android.os.Parcel
import android.view.View
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.appearance.AppearanceModule
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.JavaScriptModuleObject
import it.canyougrab.pgpost.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LazyFactoryTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Resets E7.E_2.a to null, then takes appContext.i from the host's single ExpoBridgeModule.
     * The tests read its l map by module name, and its keys appear in the "Available modules"
     * message.
     */
    private fun registry(): l6.m {
        E7.E_2.a = null
        val host = app.reactHost as ReactHostImpl
        return host.nativeModules.filterIsInstance<ExpoBridgeModule>().single().appContext.i
    }

    @Test
    fun savedBundleIsRestoredOnlyBeforeExpiryAndClearedEitherWay() {
        val prefs = app.getSharedPreferences("state", 0)
        // An expire of 1 stores an expiry of now + 60000 ms, and -1 stores now - 60000 ms. Both
        // passes share the same prefs, so the second pass also shows that the first left nothing
        // behind.
        for (expire in listOf(1L, -1L)) {
            val parcel = Parcel.obtain()
            parcel.writeBundle(Bundle().apply { putString("k", "v") })
            prefs.edit().putString("bundle", Base64.encodeToString(parcel.marshall(), 0))
                .putLong("expire", System.currentTimeMillis() + expire * 60000).commit()
            parcel.recycle()
            val bundle = LazyFactory(23, n6.j_2(prefs))() as Bundle
            // Before expiry the stored string comes back. After expiry a Bundle is still returned,
            // but without the string. In both cases every stored key is removed.
            assertEquals(if (expire > 0) "v" else null, bundle.getString("k"))
            assertTrue(prefs.all.isEmpty())
        }
    }

    @Test
    fun eventEmitterNeedsARegisteredModuleAndTheEmitterService() {
        val registry = registry()
        val holder = registry.l.getValue("HostErrors")
        // Kind 25 returns an object whose a field is the very holder registered for the payload's
        // module.
        assertSame(holder, (LazyFactory(25, holder.a)() as s6.h).a)
        val stray = q6.g_2().apply { appContext = holder.a.appContext }
        // A module instance missing from the registry fails with IllegalArgumentException, even
        // when it shares the appContext. The message ends by listing the registry keys in map
        // order.
        val e = assertThrows(IllegalArgumentException::class.java) { LazyFactory(25, stray)() }
        assertTrue(e.message!!.endsWith("Available modules: [" + registry.l.keys.joinToString(", ") + "]."))
        // Once appContext.a.a is emptied, the same registered module makes kind 25 return null
        // instead of a value.
        holder.a.appContext.a.a.clear()
        assertNull(LazyFactory(25, holder.a)())
    }

    @Test
    fun jsObjectCarriesTheModuleFunctions() {
        val holder = registry().l.getValue("PgpostPrivacy")
        // Kind 21 builds the JavaScript object for the holder and leaves holder.d true. The
        // object's hasGooglePlay function can be called with no arguments and returns false in
        // this environment.
        val js = LazyFactory(21, holder)() as JavaScriptModuleObject
        assertEquals("PgpostPrivacy", js.name)
        assertTrue(holder.d)
        assertEquals(false, js.functions.getValue("hasGooglePlay").body(listOf()))
    }

    @Test
    fun otherKindsFollowTheirBranches() {
        val appContext = registry().l.getValue("HostErrors").a.appContext
        // Kind 19 returns the same HostErrors instance that the registry holds. An AppContext
        // built on a null React context yields null.
        assertSame(appContext.i.l.getValue("HostErrors").a, LazyFactory(19, appContext)())
        assertNull(LazyFactory(19, AppContext(null))())
        // Kind 2 gives "5" when the payload's second argument is null, and the lambda's output
        // "x5" when a lambda is supplied.
        assertEquals("5", LazyFactory(2, H6.a_2(5, null))())
        assertEquals("x5", LazyFactory(2, H6.a_2(5, H6.S_2 { "x$it" }))())
        var dismissed = 0
        val item = j5.v_2 { dismissed++ }
        // Two invocations on one item call its lambda only once.
        LazyFactory(14, item)()
        LazyFactory(14, item)()
        assertEquals(1, dismissed)
    }

    @Test
    fun kindsComputeTheirValueFromThePayload() {
        val sink = ByteArrayOutputStream()
        // Kind 4 pushes the byte waiting in the buffer through to sink.
        LazyFactory(4, BufferedOutputStream(sink).apply { write(7) })()
        assertEquals(1, sink.size())
        // Kind 5 returns the .clipboard directory under the cache dir and creates it if needed.
        val dir = LazyFactory(5, O5.o_2(app))() as File
        assertTrue(dir == File(app.cacheDir, ".clipboard") && dir.isDirectory)
        val owner = androidx.lifecycle.W_2()
        // Repeated calls for one owner return the same Bundle instance.
        assertSame(LazyFactory(9, owner)(), LazyFactory(9, owner)() as Bundle)
        assertEquals(7, LazyFactory(11, d6.a_2(Z8.C_2 { 7 }))())
        // Kind 12 returns 3, the number of bytes written through the payload before the call.
        assertEquals(3L, LazyFactory(12, g6.f_2(sink).apply { write(byteArrayOf(1, 2, 3)) })())
        assertEquals("v", (LazyFactory(17, k6.e("v"))() as k6.a_2).a)
        val activity = Robolectric.buildActivity(b.x_2::class.java).create().get()
        val view = View(ReactContext(app).apply { currentActivity = activity })
        // Kind 18 finishes the activity reached through the view's ReactContext.
        LazyFactory(18, l5.i(view))()
        assertTrue(activity.isFinishing)
        val tasks = n0.d_2()
        // Kind 22 raises tasks.b by one. Kind 6 on the same payload later returns it unchanged.
        LazyFactory(22, tasks)()
        assertEquals(1, tasks.b)
        // Under the default Robolectric configuration the appearance module reports "light".
        assertEquals("light", LazyFactory(24, AppearanceModule(ReactContext(app)))())
        assertSame(tasks, LazyFactory(6, tasks)())
    }
}
