package descriptors

typealias PairHolder = annotations.AnnotationDescriptor
