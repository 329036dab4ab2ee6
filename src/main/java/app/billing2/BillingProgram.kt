/*
 * The one billing program a config can enable; finishConnect records enabled programs as features.
 */
package app.billing2

enum class BillingProgram { UserChoiceBilling }
