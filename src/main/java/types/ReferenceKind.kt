/*
 * Declares an enum with the single constant DEFAULT.
 */
package types

enum class ReferenceKind { DEFAULT }
