package it.canyougrab.pgpost

import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.ExpoBridgeModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Example run: starts the app and calls -Dmodule's -Dfunction with -Dargs (comma-separated) as JS would.
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun run() {
        val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
        val registry = host.nativeModules.filterIsInstance<ExpoBridgeModule>().single().appContext.i
        val args = System.getProperty("args", "").split(",").filter { it.isNotEmpty() }
            .map { it.toBooleanStrictOrNull() ?: it.toDoubleOrNull() ?: it }
        println(registry.l.getValue(System.getProperty("module")).b.call(System.getProperty("function"), *args.toTypedArray()))
    }
}
