/*
 * Names type records for boolean, String, nullable String mimeType, boxed nullable Long size and
 * primitive long lastModified. The of and generic factories build identical TypeMetadata.
 */
package serialization.core

import metadata.TypeMetadata

object TypeInfos {
    val boolean = TypeMetadata(Boolean::class.java, false, null)
    val string = TypeMetadata(String::class.java, false, null)
    val mimeType = TypeMetadata(String::class.java, true, null)
    val size = TypeMetadata(Long::class.javaObjectType, true, null)
    val lastModified = TypeMetadata(Long::class.java, false, null)

    fun of(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)

    fun generic(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) =
        TypeMetadata(type, nullable, arguments)
}
