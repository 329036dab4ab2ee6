/*
 * Gives an error a string code, as BillingError does.
 */
package app.billing2

interface CodedError {
    val code: String
}
