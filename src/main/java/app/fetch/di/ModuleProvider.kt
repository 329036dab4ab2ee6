/*
 * Builds one of several dependencies on demand, chosen by an integer kind and drawing inputs from
 * a shared ReactContextHolder. Kind 2 reuses the holder's lazily created client instead of
 * building one.
 */
package app.fetch.di

import Z8.y_2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

// Creates the dependency selected by [kind] on first use.
class ModuleProvider(
    @JvmField val holder: ReactContextHolder,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val builder = V0.a_2.d(holder.reactContext()).a()
            val reactContext = holder.reactContext()
            val fetchModule = FetchModule(reactContext)
            val interceptors = builder.c
            // Interceptors go onto the builder's list in this order, FetchModule before
            // DefaultInterceptor, before the builder is wrapped.
            interceptors.add(fetchModule)
            interceptors.add(DefaultInterceptor)
            y_2(builder)
        }
        1 -> {
            holder.reactContext()
            H2.d_2()
        }
        // The cast throws ClassCastException if lazyClient holds anything other than a y_2.
        2 -> (holder.lazyClient.value as y_2).t
        else -> {
            // Any kind other than 0, 1 or 2, negatives included, yields this named coroutine
            // scope.
            val moduleRegistry = holder.moduleRegistry()
            CoroutineScope(moduleRegistry.g.k.E(CoroutineName("expo.modules.fetch.CoroutineScope")))
        }
    }
}
