package app.fetch.di

import R8.B_2
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.Exceptions

// What the fetch module's providers read: its React context, the module registry and the client.
class ReactContextHolder(private val appContext: AppContext, private val registry: B_2) {
    @JvmField
    val lazyClient: Lazy<Any> = lazy(ModuleProvider(this, 0))

    fun reactContext(): ReactContext = appContext.reactContext ?: throw Exceptions.ReactContextLost()

    fun moduleRegistry() = registry
}
