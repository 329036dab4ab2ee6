/*
 * Logs function results at debug level, and failures with their throwable at error level, under
 * the IapModule tag.
 */
package app.module

import android.util.Log

object ModuleLog {
    private const val TAG = "IapModule"

    fun logResult(function: String, result: Any?) {
        Log.d(TAG, "$function: $result")
    }

    fun logFailure(function: String, error: Throwable) {
        Log.e(TAG, "$function failed", error)
    }
}
