/*
 * Declares an empty annotation, applicable as a plain marker.
 */
package records

annotation class RecordType
