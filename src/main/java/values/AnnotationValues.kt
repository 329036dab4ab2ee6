/*
 * Declares a one-constant enum whose only value is DEFAULT.
 */
package values

enum class AnnotationValues { DEFAULT }
