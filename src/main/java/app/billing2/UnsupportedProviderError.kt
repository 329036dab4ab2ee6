/*
 * Uses a default message when it is given null.
 */
package app.billing2

class UnsupportedProviderError(message: String?) : Exception(message ?: "Unsupported verification provider")
