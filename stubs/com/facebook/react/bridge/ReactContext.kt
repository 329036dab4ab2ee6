// Stand-in for React Native's context: an Android context that knows the current activity.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    var currentActivity: Activity? = null
}
