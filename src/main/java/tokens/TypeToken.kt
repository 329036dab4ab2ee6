package tokens

typealias TypeToken = annotations.AnnotationDescriptor
