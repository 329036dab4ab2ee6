/*
 * Declares a marker annotation with no parameters, under Kotlin's default retention.
 */
package modules

annotation class ExpoModuleClass
