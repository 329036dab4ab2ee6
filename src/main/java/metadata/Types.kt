/*
 * Supplies constant type records for boolean, String, nullable String and boxed nullable Long.
 * genericType and simpleType build identical TypeMetadata, so choosing between them changes
 * nothing.
 */
package metadata

object Types {
    val BOOLEAN = TypeMetadata(Boolean::class.java, false, null)
    val STRING = TypeMetadata(String::class.java, false, null)
    val NULLABLE_STRING = TypeMetadata(String::class.java, true, null)
    val NULLABLE_LONG = TypeMetadata(Long::class.javaObjectType, true, null)

    fun genericType(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)

    fun simpleType(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)
}
