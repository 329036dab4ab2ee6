/*
 * Declares an annotation with no members, usable as a plain marker.
 */
package modules

annotation class FontModule
