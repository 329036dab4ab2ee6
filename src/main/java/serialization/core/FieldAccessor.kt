/*
 * Sets and gets a target's fields by index; get accepts a null target.
 */
package serialization.core

interface FieldAccessor {
    fun setField(target: Any, index: Int, value: Any?)

    fun getField(index: Int, target: Any?): Any?
}
