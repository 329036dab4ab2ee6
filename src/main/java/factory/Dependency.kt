/*
 * Carries one immutable int kind, readable from Java as a field.
 */
package factory

class Dependency(@JvmField val kind: Int)
