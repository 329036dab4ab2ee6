// Stand-in for the module host's module holder: module `a`, its definition, JS object made (`d`).
package l6

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.kotlin.modules.Module

class h(@JvmField val a: Module) {
    @JvmField val b = a.definition()
    @JvmField var d = false

    fun c() = b.name

    companion object {
        /** Puts the module's functions on the decorators of its JS object. */
        fun a(holder: h, decorators: JSDecoratorsBridgingObject, appContext: AppContext, runtime: o) {
            decorators.functions.putAll(holder.b.functions)
        }
    }
}
