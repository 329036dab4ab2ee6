/*
 * A JVM Error subclass created from a message and a code.
 */
package reflection

class ReflectionError(message: String, code: Int) : Error(message)
