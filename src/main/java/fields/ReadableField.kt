/*
 * Parameterless marker annotation kept at run time by Kotlin defaults.
 */
package fields

annotation class ReadableField
