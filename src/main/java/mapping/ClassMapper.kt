package mapping

import descriptors.ClassEntry

/** Maps a class to its counterpart, or null when it has none. */
class ClassMapper(private val counterparts: Map<ClassEntry, ClassEntry>) {
    fun map(entry: ClassEntry): ClassEntry? = counterparts[entry]
}
