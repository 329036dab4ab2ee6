/*
 * Enum with a single constant, STANDARD, and no other values.
 */
package kinds

enum class AnnotationKind { STANDARD }
