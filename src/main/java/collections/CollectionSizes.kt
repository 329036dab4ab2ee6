/*
 * Gives a Collection's real size, else the fixed value 10 without iterating.
 */
package collections

object CollectionSizes {
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
