// Stand-in for the short-named type holder: builds the record type model.
package e7

import metadata.TypeMetadata

object p_2 {
    val a = TypeMetadata(Int::class.java, false, null)
    val i = TypeMetadata(String::class.java, false, null)

    fun a(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) = TypeMetadata(type, nullable, arguments)

    fun b(type: Class<*>, nullable: Boolean, arguments: List<TypeMetadata>?) = TypeMetadata(type, nullable, arguments)
}
