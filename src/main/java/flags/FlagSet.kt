package flags

typealias FlagSet = descriptors.DescriptorEntry
