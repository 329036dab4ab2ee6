package markers

typealias Marker = descriptors.DescriptorEntry
