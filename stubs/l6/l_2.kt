// Stand-in for the native-module host's promise handle: resolves or rejects a module promise.
package l6

import expo.modules.kotlin.Promise

class l_2(private val promise: Promise) {
    fun b(value: Any?) = promise.resolve(value)

    fun reject(code: String, message: String?, cause: Throwable?) = promise.reject(code, message, cause)
}
