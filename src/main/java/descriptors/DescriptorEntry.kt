package descriptors

/** One further entry of a record's descriptor, by its flags. */
class DescriptorEntry(val flags: Int)
