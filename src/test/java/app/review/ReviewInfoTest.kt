/*
 * Checks ReviewInfo as a value type. Equality and hash depend on both fields, toString lists them,
 * and the object round-trips through a Parcel via ReviewInfoBase.CREATOR. A null pending intent is
 * rejected.
 */
package app.review

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ReviewInfoTest {
  @Test
  fun valueSemanticsAndParcelRoundTrip() {
    val intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
    val info = ReviewInfo(intent, true)
    assertEquals(info, ReviewInfo(intent, true))
    assertEquals(info.hashCode(), ReviewInfo(intent, true).hashCode())
    assertNotEquals(info, ReviewInfo(intent, false))
    assertEquals("ReviewInfo{pendingIntent=$intent, isNoOp=true}", info.toString())
    val parcel = Parcel.obtain()
    info.writeToParcel(parcel, 0)
    // Writing leaves the position at the end, so it is reset before reading back.
    parcel.setDataPosition(0)
    assertEquals(info, ReviewInfoBase.CREATOR.createFromParcel(parcel))
    assertThrows(NullPointerException::class.java) { ReviewInfo(null, false) }
  }
}
