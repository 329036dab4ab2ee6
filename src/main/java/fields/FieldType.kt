/*
 * Marker annotation with no parameters, retained at run time.
 */
package fields

annotation class FieldType
