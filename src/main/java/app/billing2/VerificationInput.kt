/*
 * A product id and a purchase token to verify.
 */
package app.billing2

class VerificationInput(val productId: String, val purchaseToken: String)
