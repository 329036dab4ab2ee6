/*
 * Fills in format, GIF size and JPEG orientation by inspecting the encoded bytes in parseMetadata;
 * until it runs, or when there are no bytes, the fields keep their unknown defaults. close
 * releases the byte reference, and the companion's copy shares a cloned reference but none of the
 * parsed fields.
 */
package image

import android.graphics.ColorSpace
import android.media.ExifInterface
import formats.ImageFormat
import formats.ImageFormats
import java.io.ByteArrayInputStream
import java.io.Closeable
import refs.CloseableRef

/** Encoded bytes (a ByteArray) under a shared reference this image owns. */
class EncodedImageData(@JvmField val bytesRef: CloseableRef?) : Closeable {
    var imageFormat: ImageFormat = ImageFormat.UNKNOWN
    /**
     * -1 means unknown; here only GIF sets width and height.
     */
    var width = -1
    var height = -1
    var rotationAngle = 0
    var exifOrientation = ExifInterface.ORIENTATION_UNDEFINED
    var colorSpace: ColorSpace? = null
    var removed = false

    fun parseMetadata() {
        val b = bytesRef?.get() as ByteArray? ?: return
        // Checks run in this order and the first match wins.
        imageFormat = when {
            starts(b, 0, 0xFF, 0xD8, 0xFF) -> ImageFormats.JPEG
            starts(b, 0, 'G'.code, 'I'.code, 'F'.code, '8'.code) -> ImageFormats.GIF
            starts(b, 0, 3, 0, 8, 0) -> ImageFormats.BINARY_XML
            // Needs the VP8X tag at offset 12 and bit value 2 in byte 20; without that bit it
            // falls through to the later checks.
            starts(b, 12, 'V'.code, 'P'.code, '8'.code, 'X'.code) && b.size > 20 && b[20].toInt() and 2 != 0 -> ImageFormats.WEBP_ANIMATED
            starts(b, 0, 0x89, 'P'.code, 'N'.code, 'G'.code) -> ImageFormats.PNG
            starts(b, 0, 'R'.code, 'I'.code, 'F'.code, 'F'.code) && starts(b, 8, 'W'.code, 'E'.code, 'B'.code, 'P'.code) -> ImageFormats.WEBP_STATIC
            else -> ImageFormat.UNKNOWN
        }
        if (imageFormat === ImageFormats.GIF && b.size >= 10) {
            // Little-endian 16-bit values: bytes 0x40, 0x01 give 64 + 256 = 320; masking with 0xFF
            // stops sign extension.
            width = (b[6].toInt() and 0xFF) or (b[7].toInt() and 0xFF shl 8)
            height = (b[8].toInt() and 0xFF) or (b[9].toInt() and 0xFF shl 8)
        }
        if (imageFormat === ImageFormats.JPEG) {
            exifOrientation = ExifInterface(ByteArrayInputStream(b)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three pure rotations give an angle; other orientations give 0 while
            // exifOrientation keeps their code.
            rotationAngle = when (exifOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
    }

    /**
     * True only when b has room for every magic byte at offset at; toByte makes 0xFF match byte
     * -1.
     */
    private fun starts(b: ByteArray, at: Int, vararg magic: Int): Boolean =
        b.size >= at + magic.size && magic.indices.all { b[at + it] == magic[it].toByte() }

    /**
     * Only sets the flag; the bytes stay held until close.
     */
    fun markRemoved() {
        removed = true
    }

    override fun close() = CloseableRef.closeSafely(bytesRef)

    companion object {
        fun isValid(image: EncodedImageData?): Boolean = CloseableRef.isValid(image?.bytesRef)

        // Null when cloning gives null; the copy starts with default metadata, so parseMetadata
        // must run again.
        fun cloneOrNull(image: EncodedImageData?): EncodedImageData? =
            CloseableRef.cloneOrNull(image?.bytesRef)?.let { EncodedImageData(it) }
    }
}
