package serialization.core

typealias ClassDescriptor = reflection.ClassDescriptor
typealias PropertyDescriptor = reflection.PropertyDescriptor<ReactContextHolder>
typealias BaseTypeInfo = metadata.TypeMetadata
