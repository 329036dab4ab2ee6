/*
 * Maps DirectoryInfo's seven properties to the indices 0 through 6, so generic code can read and
 * write them through PropertyAccessor instead of by name. The companion builds one ClassDescriptor
 * with a PropertyDescriptor per property, and each descriptor points back at the same accessor
 * instance. setProperty and getProperty dispatch on the index that the descriptor carries. To add
 * a property, add a matching branch to both when blocks and a descriptor with the same index.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.DirectoryInfo
import fields.FieldAnnotation
import metadata.TypeMetadata
import metadata.Types
import records.RecordAnnotation
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import values.AnnotationValues

/** Reads and writes the [DirectoryInfo] fields by their index in [descriptor]. */
class DirectoryInfoSerializer : PropertyAccessor {
    /**
     * The suppression covers the List<String>? cast at index 2. Only List is checked at run time,
     * so a list with non-String elements is stored without error and fails later, when it is read
     * as String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(target: Any?, index: Int, value: Any?) {
        // Indices must match the ones given to each PropertyDescriptor in descriptor; any other
        // index throws, with the index as its message.
        when (index) {
            // exists is a non-null Boolean, so a null value fails the cast. A null target, or one
            // that is not a DirectoryInfo, fails at the target cast in every branch.
            0 -> (target as DirectoryInfo).exists = value as Boolean
            1 -> (target as DirectoryInfo).uri = value as String?
            2 -> (target as DirectoryInfo).files = value as List<String>?
            3 -> (target as DirectoryInfo).md5 = value as String?
            4 -> (target as DirectoryInfo).size = value as Long?
            5 -> (target as DirectoryInfo).modificationTime = value as Long?
            6 -> (target as DirectoryInfo).creationTime = value as Long?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Takes index before target, the reverse of the order in setProperty, and returns exists boxed
     * as Any?.
     */
    override fun getProperty(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as DirectoryInfo).exists
            1 -> (target as DirectoryInfo).uri
            2 -> (target as DirectoryInfo).files
            3 -> (target as DirectoryInfo).md5
            4 -> (target as DirectoryInfo).size
            5 -> (target as DirectoryInfo).modificationTime
            6 -> (target as DirectoryInfo).creationTime
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            val accessor = DirectoryInfoSerializer()
            // Each call builds a new array, so no two properties share one annotation array
            // instance.
            fun fieldAnnotations() =
                arrayOf(AnnotationDescriptor(FieldAnnotation::class.java, AnnotationValues.DEFAULT, 21, false))
            ClassDescriptor(
                DirectoryInfo::class.java,
                arrayOf(AnnotationDescriptor(RecordAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                arrayOf(
                    PropertyDescriptor("exists", fieldAnnotations(), Types.BOOLEAN, 0, accessor),
                    PropertyDescriptor("uri", fieldAnnotations(), Types.NULLABLE_STRING, 1, accessor),
                    PropertyDescriptor("files", fieldAnnotations(), Types.genericType(List::class.java, true, listOf<TypeMetadata>(
                        Types.STRING)), 2, accessor),
                    PropertyDescriptor("md5", fieldAnnotations(), Types.NULLABLE_STRING, 3, accessor),
                    PropertyDescriptor("size", fieldAnnotations(), Types.NULLABLE_LONG, 4, accessor),
                    PropertyDescriptor("modificationTime", fieldAnnotations(), Types.NULLABLE_LONG, 5, accessor),
                    PropertyDescriptor("creationTime", fieldAnnotations(), Types.NULLABLE_LONG, 6, accessor),
                ),
                Array(11) { DescriptorEntry(8) }
            )
        }
    }
}
