/*
 * Runs one native module function from the command line inside Robolectric. The app's React host
 * supplies the single Expo bridge module, and that module's registry maps module names to
 * definitions. The call is made directly when the function is synchronous, or through a Promise
 * when it is async.
 */
package it.canyougrab.pgpost

import android.app.Activity
import android.os.Looper
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.Promise
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Example run: starts the app, opens a screen and calls -Dmodule's -Dfunction with -Dargs
// (comma-separated) as JS would; an AsyncFunction prints what its promise settles with.
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun run() {
        val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
        host.reactContext.currentActivity = Robolectric.setupActivity(Activity::class.java)
        val registry = host.nativeModules.filterIsInstance<ExpoBridgeModule>().single().appContext.i
        // Each comma-separated piece becomes a Boolean only for exact true or false, otherwise a
        // Double if it parses, otherwise it stays a String; -Dargs=true,3,x gives true, 3.0 and
        // "x". Empty pieces are dropped, so an absent -Dargs passes no arguments.
        val args = System.getProperty("args", "").split(",").filter { it.isNotEmpty() }
            .map { it.toBooleanStrictOrNull() ?: it.toDoubleOrNull() ?: it }.toTypedArray()
        // getValue throws NoSuchElementException when no module is registered under that name.
        val module = registry.l.getValue(System.getProperty("module")).b
        val function = System.getProperty("function")
        // A synchronous function's return value is printed and the run ends there.
        if (!module.functions.getValue(function).isAsync) return println(module.call(function, *args))
        val settled = CountDownLatch(1)
        module.callAsync(function, object : Promise {
            override fun resolve(value: Any?) = println(value).also { settled.countDown() }
            override fun reject(code: String, message: String?, cause: Throwable?) = println("$code: $message").also { settled.countDown() }
        }, *args)
        // The promise may settle from a task posted to the main looper, which Robolectric runs
        // only when the test idles it. The loop therefore drains the looper every 10 ms until
        // resolve or reject counts the latch down. It has no overall timeout, so it waits forever
        // if neither is called.
        while (!settled.await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
    }
}
