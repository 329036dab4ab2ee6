/*
 * Declares a marker annotation with no members.
 */
package types

annotation class PromiseArg
