/*
 * Checks that SuspendInvokeCoroutine runs a suspend lambda and wraps the outcome in a Result:
 * success with the returned value, or failure carrying the thrown exception.
 */
package app.billing2

import kotlinx.coroutines.delay
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.functions.Function1

// Under Robolectric: coroutines on a plain JVM load android.os.Build, which then fails in later tests.
@RunWith(RobolectricTestRunner::class)
class SuspendInvokeCoroutineTest {
    @Test
    fun returnsTheBlocksOutcomeAsAResult() = runTest {
        val value: suspend () -> Any? = { delay(10); 42 }
        val fails: suspend () -> Any? = { delay(10); error("boom") }
        // The cast works because a suspend lambda with no parameters is a one-argument function
        // whose argument is the continuation.
        assertEquals(Result.success(42), SuspendInvokeCoroutine(value as Function1<*, *>).invoke(this))
        assertTrue(SuspendInvokeCoroutine(fails as Function1<*, *>).invoke(this).exceptionOrNull() is IllegalStateException)
    }
}
