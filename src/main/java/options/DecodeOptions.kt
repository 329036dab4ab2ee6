/*
 * Carries the preferred bitmap pixel config as a plain Java field.
 */
package options

import android.graphics.Bitmap

class DecodeOptions(@JvmField val config: Bitmap.Config)
