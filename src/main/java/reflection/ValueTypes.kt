/*
 * Offers shared type records for String, primitive float, boxed nullable Float and primitive int
 * values.
 */
package reflection

import metadata.TypeMetadata

object ValueTypes {
    val STRING = TypeMetadata(String::class.java, false, null)
    val FLOAT = TypeMetadata(Float::class.java, false, null)
    val NULLABLE_FLOAT = TypeMetadata(Float::class.javaObjectType, true, null)
    val INT = TypeMetadata(Int::class.java, false, null)
}
