/*
 * Writes billing errors to Android's error log; the tag is the second argument.
 */
package app.billing2

import android.util.Log

object BillingLog {
    fun e(message: String, tag: String) {
        Log.e(tag, message)
    }
}
