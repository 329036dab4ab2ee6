/*
 * Single-method interface, so a Kotlin lambda can serve as a handler.
 */
package imaging

import android.graphics.Bitmap

fun interface BitmapHandler {
    fun handle(bitmap: Bitmap)
}
