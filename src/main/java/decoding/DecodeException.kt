/*
 * Runtime failure carrying the encoded image the decode failed on.
 */
package decoding

import image.EncodedImageData

class DecodeException(message: String, @JvmField val image: EncodedImageData) : RuntimeException(message)
