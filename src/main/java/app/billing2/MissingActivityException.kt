/*
 * One shared exception for when there is no activity to show a billing screen on.
 */
package app.billing2

object MissingActivityException : IllegalStateException("No activity to show the billing screen")
