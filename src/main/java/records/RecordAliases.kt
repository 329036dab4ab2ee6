package records

typealias RecordDescriptor = reflection.ClassDescriptor
typealias RecordProperty = reflection.PropertyDescriptor<RecordAccessor>
