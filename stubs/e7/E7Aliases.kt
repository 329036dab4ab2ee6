// Stand-in names of the record descriptor model under its short names.
package e7

typealias f_2 = reflection.ClassDescriptor
typealias h = reflection.PropertyDescriptor<i>
typealias m_2 = metadata.TypeMetadata
