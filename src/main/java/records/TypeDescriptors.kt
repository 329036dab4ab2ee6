/*
 * Provides shared type records for primitive boolean, boxed nullable Boolean, primitive int and
 * long, String and nullable String. ofClass and parameterized build the same TypeMetadata, and the
 * constants all pass null arguments.
 */
package records

import metadata.TypeMetadata

object TypeDescriptors {
    val BOOLEAN = TypeMetadata(Boolean::class.java, false, null)
    val NULLABLE_BOOLEAN = TypeMetadata(Boolean::class.javaObjectType, true, null)
    val INT = TypeMetadata(Int::class.java, false, null)
    val LONG = TypeMetadata(Long::class.java, false, null)
    val STRING = TypeMetadata(String::class.java, false, null)
    val NULLABLE_STRING = TypeMetadata(String::class.java, true, null)

    fun ofClass(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)

    fun parameterized(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)
}
