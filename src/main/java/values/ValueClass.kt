/*
 * Declares a marker annotation without parameters.
 */
package values

annotation class ValueClass
