package metadata

typealias ClassMetadata = reflection.ClassDescriptor
typealias ClassDefinition = reflection.ClassDescriptor
typealias PropertyMetadata = reflection.PropertyDescriptor<PropertyAccessor>
typealias PropertyDefinition = reflection.PropertyDescriptor<PropertyAccessor>
typealias TypeReference = annotations.AnnotationDescriptor
