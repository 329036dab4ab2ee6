/*
 * An exception whose CodedError code falls back to "unknown" when none is given.
 */
package app.billing2

open class BillingError(message: String?, override val code: String = DEFAULT_CODE) : Exception(message), CodedError {
    companion object {
        const val DEFAULT_CODE = "unknown"
    }
}
