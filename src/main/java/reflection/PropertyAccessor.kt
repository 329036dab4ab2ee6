/*
 * Reads and writes properties by index; both methods accept a null instance.
 */
package reflection

interface PropertyAccessor {
    fun setProperty(instance: Any?, propIndex: Int, value: Any?)

    fun getProperty(propIndex: Int, instance: Any?): Any?
}
