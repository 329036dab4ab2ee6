/*
 * Checks that a TargetRectTracker takes its source and target ids from an XML element, and that
 * dispatchRect wraps its arguments, together with the tracker's ids, into one RectChangeEvent.
 */
package app.billing

import android.graphics.Rect
import com.facebook.react.uimanager.events.EventDispatcher
import it.canyougrab.pgpost.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser
import viewport.RectChangeEvent
import viewport.RectUpdate

@RunWith(RobolectricTestRunner::class)
class TargetRectTrackerTest {
    @Test
    fun readsStateIdAndInflatesLayoutTarget() {
        val context = RuntimeEnvironment.getApplication()
        val parser = context.resources.getXml(R.xml.billing_state)
        // Moves the parser to the first start tag before the tracker reads it.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        val tracker = TargetRectTracker(context, parser)
        // The state element's id becomes sourceId and its layout becomes targetId.
        assertEquals(R.id.billing_state, tracker.sourceId)
        assertEquals(R.layout.billing_target, tracker.targetId)
    }

    @Test
    fun dispatchRectSendsBothRectsToTheDispatcher() {
        val events = mutableListOf<Any>()
        val tracker = TargetRectTracker().apply { dispatcher = EventDispatcher { events += it }; targetId = 5; sourceId = 9 }
        val update = RectUpdate()
        val target = Rect(0, 0, 10, 10)
        val threshold = Rect(1, 1, 2, 2)
        tracker.dispatchRect(update, target, threshold, true)
        val e = events.single() as RectChangeEvent
        // Target id 5 and source id 9 come from the tracker; the update, both rects and the reset
        // flag pass straight through.
        assertEquals(listOf(5, 9, update, target, threshold, true),
            listOf(e.targetId, e.sourceId, e.update, e.targetRect, e.thresholdRect, e.isReset))
    }
}
