package annotations

typealias AnnotationEntry = AnnotationDescriptor
typealias AnnotationMetadata = AnnotationDescriptor
