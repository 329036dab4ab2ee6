/*
 * Carries the API key, sent as a bearer token, and the purchase token.
 */
package app.verification

class IapkitParams(val apiKey: String, val purchaseToken: String)
