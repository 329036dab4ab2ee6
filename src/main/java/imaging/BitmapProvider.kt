/*
 * Single call taking and returning untyped values, both possibly null.
 */
package imaging

interface BitmapProvider {
    fun encodeNativeImage(input: Any?): Any?
}
