package metadata

/** A property's type: its class, whether it takes null, and its type arguments. */
class TypeMetadata(val type: Class<*>, val nullable: Boolean, val arguments: List<TypeMetadata>?)
