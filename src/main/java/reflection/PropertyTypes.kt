/*
 * Offers shared type records for String, nullable String, primitive boolean and primitive double
 * properties.
 */
package reflection

import metadata.TypeMetadata

object PropertyTypes {
    val STRING = TypeMetadata(String::class.java, false, null)
    val NULLABLE_STRING = TypeMetadata(String::class.java, true, null)
    val BOOLEAN = TypeMetadata(Boolean::class.java, false, null)
    val DOUBLE = TypeMetadata(Double::class.java, false, null)
}
