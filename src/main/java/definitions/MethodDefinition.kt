package definitions

typealias MethodDefinition = descriptors.DescriptorEntry
