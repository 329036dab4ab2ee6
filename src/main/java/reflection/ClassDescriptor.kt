package reflection

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry

/** A record class as its accessor sees it: the class, its annotations, its properties and entries. */
class ClassDescriptor(
    val type: Class<*>,
    val annotations: Array<out AnnotationDescriptor>,
    val properties: Array<out PropertyDescriptor<*>>,
    val entries: Array<out DescriptorEntry>
)
