// Stand-in for the native-module host's coded exceptions.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable? = null) : Exception(message, cause)

object Exceptions {
    class ReactContextLost : CodedException("ERR_REACT_CONTEXT_LOST", "The React context has been lost")
}
