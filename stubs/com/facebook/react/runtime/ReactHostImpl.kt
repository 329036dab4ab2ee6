// Stand-in for React Native's host: a React context, its packages' native modules and listeners `r`.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.fabric.ComponentFactory

class ReactHostImpl(context: Context, @JvmField val delegate: J5.d_2, @JvmField val componentFactory: ComponentFactory) : ReactHost {
    @JvmField val r = ArrayList<J5.e>()
    @JvmField val reactContext = ReactContext(context)
    @JvmField val nativeModules = delegate.b.flatMap { it.a(reactContext) }
}
