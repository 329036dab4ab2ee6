/*
 * Checks that the app's React host is built only once, and that the Expo bridge registry lists the
 * app's modules in a fixed order and answers a synchronous call by name.
 */
package it.canyougrab.pgpost

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.billing2.LazyFactory
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.ExpoBridgeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun hostIsBuiltOnceAndItsRegistryAnswersACallByName() {
        // Clears the process-wide host field so that a host left by an earlier test is not reused.
        E7.E_2.a = null
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val host = app.reactHost as ReactHostImpl
        // LazyFactory(13, app) must hand back the very same host object as the application.
        assertSame(host, LazyFactory(13, app)())
        val registry = host.nativeModules.filterIsInstance<ExpoBridgeModule>().single().appContext.i
        // Lists are compared, so the registration order matters as well as the names.
        assertEquals(listOf("HostErrors", "PgpostPrivacy", "ExpoStoreReview", "IapModule"), registry.l.keys.toList())
        // hasGooglePlay is expected to report true once the Play Store package is installed in the
        // shadow package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        assertEquals(true, registry.l.getValue("PgpostPrivacy").b.call("hasGooglePlay"))
    }
}
