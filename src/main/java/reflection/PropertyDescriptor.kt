package reflection

import annotations.AnnotationDescriptor
import metadata.TypeMetadata

/** One property of a record: read and written by [index] through [accessor]. */
class PropertyDescriptor<out A>(
    val name: String,
    val annotations: Array<out AnnotationDescriptor>,
    val type: TypeMetadata,
    val index: Int,
    val accessor: A
)
