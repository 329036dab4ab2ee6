/*
 * Declares a class with no members and no state.
 */
package annotations

class AnnotationSet
