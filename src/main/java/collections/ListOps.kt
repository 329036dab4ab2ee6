package collections

object ListOps {
    /** Distinct items, first occurrence order kept. */
    fun normalized(items: List<*>): List<*> = ArrayList(LinkedHashSet(items))
}
