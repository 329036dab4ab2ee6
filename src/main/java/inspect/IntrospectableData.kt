/*
 * Marker interface with no members or behaviour of its own.
 */
package inspect

interface IntrospectableData
