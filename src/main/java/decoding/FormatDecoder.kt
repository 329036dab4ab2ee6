/*
 * Contract for decoding one encoded image of a given length into a result or null; quality info
 * may be absent.
 */
package decoding

import image.DecodedImage
import image.EncodedImageData
import image.QualityInfo
import options.DecodeOptions

interface FormatDecoder {
    fun decodeImage(image: EncodedImageData, length: Int, qualityInfo: QualityInfo?, options: DecodeOptions): DecodedImage?
}
