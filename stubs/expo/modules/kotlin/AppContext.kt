// Stand-in for the native-module host's app context: the React context and the current activity.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactContext

class AppContext(@JvmField var reactContext: ReactContext?) {
    val currentActivity: Activity?
        get() = reactContext?.currentActivity
}
