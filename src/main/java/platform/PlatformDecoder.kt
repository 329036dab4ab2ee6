/*
 * Turns an encoded image's byte buffer into a Bitmap using the requested pixel config and color
 * space, and returns it inside a CloseableRef that carries the releaser.
 */
package platform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import image.EncodedImageData
import references.Releaser
import refs.CloseableRef

/** Decodes with the platform's BitmapFactory; the bitmap is recycled when its last reference closes. */
class PlatformDecoder(private val releaser: Releaser) {
    fun decode(image: EncodedImageData, config: Bitmap.Config, length: Int, colorSpace: ColorSpace?): CloseableRef? {
        // Null when no byte reference is held or it holds no value.
        val bytes = image.bytesRef?.get() as ByteArray? ?: return null
        val options = BitmapFactory.Options()
        options.inPreferredConfig = config
        options.inPreferredColorSpace = colorSpace
        // Reads only the first length bytes; an image that cannot be decoded yields null.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, options) ?: return null
        return CloseableRef.of(bitmap, releaser)
    }
}
