/*
 * Adds a mutable extras map per image; supportedExtras names one key, is_rounded.
 */
package image

abstract class ImageWithExtras : DecodedImage {
    @JvmField
    val extras = HashMap<String, Any?>()

    companion object {
        @JvmField
        val supportedExtras = setOf("is_rounded")
    }
}
