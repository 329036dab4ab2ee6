/*
 * One shared exception, thrown when there is no ready billing client.
 */
package app.billing2

object MissingConnectionException : IllegalStateException("Billing client is not connected")
