/*
 * Annotation without parameters, visible at run time by default retention.
 */
package fields

annotation class FieldAnnotation
