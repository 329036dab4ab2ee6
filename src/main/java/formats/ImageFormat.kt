/*
 * Compared by identity; UNKNOWN is the shared instance for unrecognised data.
 */
package formats

class ImageFormat {
    companion object {
        @JvmField
        val UNKNOWN = ImageFormat()
    }
}
