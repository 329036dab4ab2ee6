/*
 * Indexed value access on a target; set takes the target first, get takes the index first.
 */
package records

interface RecordAccessor {
    fun set(target: Any, index: Int, value: Any?)

    fun get(index: Int, target: Any?): Any?
}
