/*
 * Declares an enum whose sole constant is DEFAULT.
 */
package targets

enum class AnnotationMode { DEFAULT }
