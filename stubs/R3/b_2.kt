// Stand-in name of the record annotation entry.
package R3

typealias b_2 = annotations.AnnotationDescriptor
