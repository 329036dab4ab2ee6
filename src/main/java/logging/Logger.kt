/*
 * Formats with String.format, then logs through android.util.Log, tagged with the source class's
 * simple name or an explicit tag; formatting runs even when the level is disabled.
 */
package logging

import android.util.Log

object Logger {
    fun warn(source: Class<*>, format: String, args: Array<Any?>) {
        Log.w(source.simpleName, String.format(format, *args))
    }

    fun verbose(format: String, arg: Any?, source: Class<*>) {
        Log.v(source.simpleName, String.format(format, arg))
    }

    fun warnWithTag(tag: String, format: String, vararg args: Any?) {
        Log.w(tag, String.format(format, *args))
    }
}
