/*
 * Holds only a fixed int kind as a Java field.
 */
package app.wrapper

class ResourceHelper(@JvmField val kind: Int)
