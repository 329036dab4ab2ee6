// Stand-in for the native-module host's module base class: a module holds its app context and
// describes its name and functions in definition().
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import java.lang.ref.WeakReference

abstract class Module {
    lateinit var appContext: AppContext

    // The app context under the host's short names.
    val a get() = WeakReference(appContext)

    fun b() = appContext

    abstract fun definition(): ModuleDefinitionData

    // The typed overloads are member extensions, so that a lambda without parameters in a
    // definition picks the builder's own form.
    inline fun <reified P0, R> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0) -> R) {
        functions[name] = ModuleFunction(false, false) { body(it[0] as P0) }
    }

    inline fun <reified P0, reified P1, R> ModuleDefinitionBuilder.Function(name: String, crossinline body: (P0, P1) -> R) {
        functions[name] = ModuleFunction(false, false) { body(it[0] as P0, it[1] as P1) }
    }

    inline fun <reified P0, R> ModuleDefinitionBuilder.AsyncFunction(name: String, crossinline body: (P0) -> R) {
        functions[name] = ModuleFunction(true, P0::class == Promise::class) { body(it[0] as P0) }
    }
}
