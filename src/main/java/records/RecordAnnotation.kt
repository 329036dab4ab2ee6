/*
 * Declares a marker annotation with no parameters.
 */
package records

annotation class RecordAnnotation
