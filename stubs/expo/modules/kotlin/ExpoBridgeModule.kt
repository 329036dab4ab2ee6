// Stand-in for the module host's bridge module: makes on first use the app context and its registry.
package expo.modules.kotlin

import app.billing2.LazyFactory
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.modules.Module

class ExpoBridgeModule(@JvmField val reactContext: ReactContext, @JvmField val modules: List<Module>) {
    private val lazyAppContext = lazy(LazyFactory(20, this))

    val appContext get() = lazyAppContext.value as AppContext

    companion object {
        fun a(me: ExpoBridgeModule) = AppContext(me.reactContext).apply {
            a.a[U5.a_2::class.java] = U5.a_2()
            i.a(q6.g_2())
            me.modules.forEach { i.a(it) }
        }
    }
}
