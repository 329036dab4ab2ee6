package annotations

/** An annotation on a record or property: its class, kind, flags and whether it is inherited. */
class AnnotationDescriptor(
    val type: Class<out Annotation>,
    val kind: Enum<*>,
    val flags: Int,
    val inherited: Boolean
)
