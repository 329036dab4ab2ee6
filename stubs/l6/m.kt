// Stand-in for the module host's registry: the holders of the registered modules (`l`) by name.
package l6

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.Module

class m(private val appContext: AppContext) {
    @JvmField val l = LinkedHashMap<String, h>()

    fun a(module: Module) {
        module.appContext = appContext
        val holder = h(module)
        l[holder.c()] = holder
    }
}
