// Stand-in for a module's object in the JS runtime: its name and the functions JS can call.
package expo.modules.kotlin.jni

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.kotlin.modules.ModuleFunction

class JavaScriptModuleObject(@JvmField val deallocator: JNIDeallocator, @JvmField val name: String) {
    @JvmField val functions = LinkedHashMap<String, ModuleFunction>()

    fun decorate(decorators: JSDecoratorsBridgingObject) {
        functions.putAll(decorators.functions)
    }
}
