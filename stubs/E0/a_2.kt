// Stand-in name of a record descriptor entry.
package E0

typealias a_2 = descriptors.DescriptorEntry
