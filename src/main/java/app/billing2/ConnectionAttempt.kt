/*
 * Pairs a connection attempt with its isNew flag, compared by value.
 */
package app.billing2

data class ConnectionAttempt(val state: StoreRequest, val isNew: Boolean)
