/*
 * Tests AnimationStartAction, which does different work depending on the arguments it is built
 * with, along with TransitionEndTask and FragmentStateException. manager() builds a
 * FragmentTransitionManager with one OperationRecord per animating flag, all on one fragment, plus
 * an optional transition object. done() reports whether every operation has completed.
 */
package app.fragments

import android.animation.ValueAnimator
import android.os.Looper
import android.transition.*
import android.view.View
import android.widget.FrameLayout
import app.billing.Evaluator
import app.values.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentActionsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun manager(transition: Any?, vararg animating: Boolean): FragmentTransitionManager {
        val fragment = Fragment(FragmentHost(FragmentManager(View(app))))
        val records = animating.map { OperationRecord(FragmentOperation(fragment, it)) }
        return FragmentTransitionManager(ArrayList(records), FragmentTransitionImpl(), transition)
    }

    private fun done(m: FragmentTransitionManager) = m.operations.all { (it as OperationRecord).operation.completed }

    @Test
    fun startBeginsDelayedTransitionOnContainer() {
        var captured = 0
        val transition = object : Transition() {
            override fun captureStartValues(values: TransitionValues) { captured++ }
            override fun captureEndValues(values: TransitionValues) {}
        }
        val box = FrameLayout(app).apply { addView(View(app)); layout(0, 0, 10, 10) }
        // Built with a container, a transition and id 0, the action starts a delayed transition on
        // the laid-out container. The transition captures start values exactly once, and the call
        // returns Unit.
        assertSame(Unit, AnimationStartAction(manager(null), box, transition, 0).invoke())
        assertEquals(1, captured)
    }

    @Test
    fun operationNotAnimatingCompletesAllAtOnce() {
        val m = manager(null, true, false, true)
        // If any operation is not animating, every operation completes at once.
        AnimationStartAction(m, Fade(), FrameLayout(app)).invoke()
        assertTrue(done(m))
    }

    @Test
    fun allAnimatingAnimateToStartThenComplete() {
        // With every operation animating and a 100 ms animator, nothing completes until the main
        // looper runs past the animation.
        val m = manager(ValueAnimator.ofFloat(0f, 1f).setDuration(100), true, true)
        AnimationStartAction(m, Fade(), FrameLayout(app)).invoke()
        assertFalse(done(m))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(done(m))
    }

    @Test
    fun otherIdsEvaluateSourceWithWrappedValue() {
        val holder = ValueHolder().apply { evaluator = Evaluator { a, b -> a as Int * b as Int }; value = 3 }
        // Id 2 applies the holder's evaluator to its value 3 and the source's 4, giving 3 * 4 =
        // 12. With the evaluator null, id 5 throws NullPointerException.
        assertEquals(12, AnimationStartAction(holder, ValueSource { 4 }, ValueWrapper(holder), 2).invoke())
        holder.evaluator = null
        assertThrows(NullPointerException::class.java) {
            AnimationStartAction(holder, ValueSource { 4 }, ValueWrapper(holder), 5).invoke()
        }
    }

    @Test
    fun transitionEndTaskCompletesItsOperation() {
        for (id in 0..1) {
            val m = manager(null, true)
            // Ids 0 and 1 both complete the given operation.
            TransitionEndTask((m.operations[0] as OperationRecord).operation, m, id).run()
            assertTrue(done(m))
        }
        // A null operation fails only when run() is called, with a message naming $operation.
        val e = assertThrows(NullPointerException::class.java) { TransitionEndTask(null, manager(null), 0).run() }
        assertTrue(e.message!!.contains("\$operation"))
    }

    @Test
    fun fragmentStateExceptionIsUncheckedWithMessage() {
        // FragmentStateException is assignable to RuntimeException, so callers need not declare
        // it, and it keeps its message.
        val e: RuntimeException = FragmentStateException("not attached")
        assertEquals("not attached", e.message)
    }
}
