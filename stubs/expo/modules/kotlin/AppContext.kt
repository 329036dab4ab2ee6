// Stand-in for the native-module host's app context: the React context and the current activity.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactContext

class AppContext(@JvmField var reactContext: ReactContext?) {
    // The host's services (`a`), JS runtime (`b`) and module registry (`i`).
    @JvmField val a = l6.p()
    @JvmField val b = l6.o(reactContext)
    @JvmField val i = l6.m(this)

    val currentActivity: Activity?
        get() = reactContext?.currentActivity
}
