package image

import refs.CloseableRef


/** Holds its own clone of the bitmap reference. */
class StaticBitmapImage(ref: CloseableRef, @JvmField val qualityInfo: QualityInfo?, @JvmField val rotationAngle: Int, @JvmField val exifOrientation: Int) : ImageWithExtras() {
    @JvmField
    val bitmapRef = CloseableRef.cloneOrNull(ref)!!

    override fun close() = bitmapRef.close()
}
