/*
 * Decodes a static image: the platform decoder turns the encoded bytes into a bitmap reference,
 * which is wrapped with the image's rotation and EXIF orientation.
 */
package decoders

import image.DecodedImage
import image.EncodedImageData
import image.StaticBitmapImage
import options.DecodeOptions
import platform.PlatformDecoder

class DefaultDecoder(@JvmField val platformDecoder: Any?, @JvmField val gifDecoder: Any?, @JvmField val animatedWebpDecoder: Any?, @JvmField val xmlDecoder: Any?) {
    fun decodeStaticImage(image: EncodedImageData, options: DecodeOptions): DecodedImage? {
        // Missing bytes or a null decode give null rather than a throw.
        val bytes = image.bytesRef?.get() as ByteArray? ?: return null
        val ref = (platformDecoder as PlatformDecoder).decode(image, options.config, bytes.size, null) ?: return null
        // use closes the decoder's reference; StaticBitmapImage has already taken its own clone.
        return ref.use { StaticBitmapImage(it, null, image.rotationAngle, image.exifOrientation) }
    }
}
