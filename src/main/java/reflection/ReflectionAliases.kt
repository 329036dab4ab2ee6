package reflection

typealias TypeDescriptor = ClassDescriptor
