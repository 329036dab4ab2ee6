/*
 * Verification backends: None or Iapkit.
 */
package app.billing2

enum class VerificationProvider { None, Iapkit }
