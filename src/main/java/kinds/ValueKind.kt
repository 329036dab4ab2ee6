/*
 * Enum holding exactly one constant, MAP, and nothing more.
 */
package kinds

enum class ValueKind { MAP }
