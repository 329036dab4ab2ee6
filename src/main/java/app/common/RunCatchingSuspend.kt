package app.common

import kotlin.jvm.functions.Function1

/** Runs a suspend block (seen as Function1<*, *>) and wraps its value or failure in a Result. */
@Suppress("UNCHECKED_CAST")
suspend fun runCatchingSuspend(block: Function1<*, *>): Result<Any?> = try {
    Result.success((block as suspend () -> Any?)())
} catch (e: Throwable) {
    Result.failure(e)
}
