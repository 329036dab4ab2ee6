/*
 * Exposes the six properties of FileInfo at indices 0 through 5, through one shared
 * PropertyAccessor and a ClassDescriptor that lists them. It has the same layout as the
 * DirectoryInfo serializer without files, so md5, size, modificationTime and creationTime each sit
 * one index lower here. A branch copied between the two without renumbering would read or write
 * the wrong field.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.FileInfo
import fields.FieldAnnotation
import metadata.Types
import records.RecordAnnotation
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import values.AnnotationValues

/** Reads and writes the [FileInfo] fields by their index in [descriptor]. */
class FileInfoSerializer : PropertyAccessor {
    /**
     * No unchecked suppression is needed, because every cast is to a non-generic type. exists
     * rejects null while the other five accept it, and a null target or one that is not a FileInfo
     * throws.
     */
    override fun setProperty(target: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (target as FileInfo).exists = value as Boolean
            1 -> (target as FileInfo).uri = value as String?
            2 -> (target as FileInfo).md5 = value as String?
            3 -> (target as FileInfo).size = value as Long?
            4 -> (target as FileInfo).modificationTime = value as Long?
            5 -> (target as FileInfo).creationTime = value as Long?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * The argument order is index, then target, the reverse of setProperty. An unknown index
     * throws IndexOutOfBoundsException.
     */
    override fun getProperty(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as FileInfo).exists
            1 -> (target as FileInfo).uri
            2 -> (target as FileInfo).md5
            3 -> (target as FileInfo).size
            4 -> (target as FileInfo).modificationTime
            5 -> (target as FileInfo).creationTime
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // Only one accessor is created, and all six descriptors share it.
            val accessor = FileInfoSerializer()
            // Each call returns a new array, so no two properties share an annotation array.
            fun fieldAnnotations() =
                arrayOf(AnnotationDescriptor(FieldAnnotation::class.java, AnnotationValues.DEFAULT, 21, false))
            // The order and index of each PropertyDescriptor must match the when branches above.
            ClassDescriptor(
                FileInfo::class.java,
                arrayOf(AnnotationDescriptor(RecordAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                arrayOf(
                    PropertyDescriptor("exists", fieldAnnotations(), Types.BOOLEAN, 0, accessor),
                    PropertyDescriptor("uri", fieldAnnotations(), Types.NULLABLE_STRING, 1, accessor),
                    PropertyDescriptor("md5", fieldAnnotations(), Types.NULLABLE_STRING, 2, accessor),
                    PropertyDescriptor("size", fieldAnnotations(), Types.NULLABLE_LONG, 3, accessor),
                    PropertyDescriptor("modificationTime", fieldAnnotations(), Types.NULLABLE_LONG, 4, accessor),
                    PropertyDescriptor("creationTime", fieldAnnotations(), Types.NULLABLE_LONG, 5, accessor),
                ),
                Array(10) { DescriptorEntry(8) }
            )
        }
    }
}
