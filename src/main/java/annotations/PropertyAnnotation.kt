/*
 * Declares a marker annotation with no parameters; Kotlin's default retention keeps it visible at
 * runtime.
 */
package annotations

annotation class PropertyAnnotation
