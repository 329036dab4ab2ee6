/*
 * Two billing selection modes, Standard and UserChoice, for ClientConfig.selectionMode.
 */
package app.billing2

enum class BillingMode { Standard, UserChoice }
