/*
 * Holds ready-made type records for primitive boolean, primitive int, boxed nullable Integer and
 * String. The simple and generic factories both build the same TypeMetadata from their three
 * arguments.
 */
package metadata

object TypeConverters {
    val BOOLEAN = TypeMetadata(Boolean::class.java, false, null)
    val INT = TypeMetadata(Int::class.java, false, null)
    val NULLABLE_INT = TypeMetadata(Int::class.javaObjectType, true, null)
    val STRING = TypeMetadata(String::class.java, false, null)

    fun simple(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)

    fun generic(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)
}
