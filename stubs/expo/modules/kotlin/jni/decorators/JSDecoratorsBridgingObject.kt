// Stand-in for the decorations (functions by name) put on a module's JS object.
package expo.modules.kotlin.jni.decorators

import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.modules.ModuleFunction

class JSDecoratorsBridgingObject(@JvmField val deallocator: JNIDeallocator) {
    @JvmField val functions = LinkedHashMap<String, ModuleFunction>()
}
