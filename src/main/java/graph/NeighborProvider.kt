/*
 * Supplies the supertypes of any value, which may be null, as an Iterable.
 */
package graph

interface NeighborProvider {
    fun getSupertypesOf(current: Any?): Iterable<*>
}
