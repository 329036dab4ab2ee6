// Stand-in for the native-module host's definition builder: keeps a module's name and functions so
// that a caller can call a function by name with arguments, as JavaScript does.
package expo.modules.kotlin.modules

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException

class ModuleFunction(val isAsync: Boolean, val takesPromise: Boolean, val body: (List<Any?>) -> Any?)

class ModuleDefinitionData(val name: String, val functions: Map<String, ModuleFunction>) {
    /** Calls a Function and returns its value. */
    fun call(function: String, vararg args: Any?): Any? = functions.getValue(function).body(args.toList())

    /** Calls an AsyncFunction: its value resolves the promise, a coded failure rejects it. */
    fun callAsync(function: String, promise: Promise, vararg args: Any?) {
        val f = functions.getValue(function)
        try {
            val result = f.body(if (f.takesPromise) args.toList() + promise else args.toList())
            if (!f.takesPromise) promise.resolve(result)
        } catch (e: CodedException) {
            promise.reject(e.code, e.message, e)
        }
    }
}

class ModuleDefinitionBuilder {
    var name: String = ""
    val functions = LinkedHashMap<String, ModuleFunction>()

    fun Name(name: String) {
        this.name = name
    }

    fun <R> Function(name: String, body: () -> R) {
        functions[name] = ModuleFunction(false, false) { body() }
    }

    fun <R> AsyncFunction(name: String, body: () -> R) {
        functions[name] = ModuleFunction(true, false) { body() }
    }
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).let { ModuleDefinitionData(it.name, it.functions) }
