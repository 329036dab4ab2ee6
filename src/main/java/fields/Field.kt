/*
 * Parameterless annotation; Kotlin's default retention keeps it at run time.
 */
package fields

annotation class Field
