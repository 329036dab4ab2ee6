/*
 * One instance per recognised format; parseMetadata picks among them, and with no equals override
 * they are told apart by identity.
 */
package formats

object ImageFormats {
    @JvmField
    val JPEG = ImageFormat()
    @JvmField
    val GIF = ImageFormat()
    @JvmField
    val WEBP_ANIMATED = ImageFormat()
    @JvmField
    val BINARY_XML = ImageFormat()
    @JvmField
    val PNG = ImageFormat()
    @JvmField
    val WEBP_STATIC = ImageFormat()
}
