/*
 * Single-value enum; DEFAULT is its only constant, with no others.
 */
package kinds

enum class ArgumentKind { DEFAULT }
