/*
 * Parameterless annotation, kept at run time by Kotlin's default retention.
 */
package markers

annotation class SampleRecord
