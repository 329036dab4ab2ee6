/*
 * Invoking it runs the wrapped function through runCatchingSuspend and returns its Result, and the
 * scope is unused.
 */
package app.billing2

import app.common.runCatchingSuspend
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

class SuspendInvokeCoroutine(
    private val block: Function1<*, *>
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        return runCatchingSuspend(block)
    }
}
