/*
 * Exposes the encoding (index 0) and append (index 1) properties of WriteOptions, through an
 * index-based PropertyAccessor and a ClassDescriptor that names both. Code reaches a property by
 * passing its descriptor's index to getProperty or setProperty, so the branch numbers and the
 * descriptor indices must agree.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.EncodingType
import expo.modules.filesystem.WriteOptions
import fields.FieldAnnotation
import metadata.Types
import records.RecordAnnotation
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import values.AnnotationValues

/** Reads and writes the [WriteOptions] fields by their index in [descriptor]. */
class WriteOptionsSerializer : PropertyAccessor {
    override fun setProperty(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Both fields are non-null, so a null value fails either cast, and so does a value of
            // the wrong type.
            0 -> (target as WriteOptions).encoding = value as EncodingType
            1 -> (target as WriteOptions).append = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun getProperty(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as WriteOptions).encoding
            1 -> (target as WriteOptions).append
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // One accessor instance is shared by both descriptors.
            val accessor = WriteOptionsSerializer()
            fun fieldAnnotations() =
                arrayOf(AnnotationDescriptor(FieldAnnotation::class.java, AnnotationValues.DEFAULT, 21, false))
            // encoding is described with Types.simpleType and false, the same flag DownloadOptions
            // passes for its non-null headers.
            ClassDescriptor(
                WriteOptions::class.java,
                arrayOf(AnnotationDescriptor(RecordAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                arrayOf(
                    PropertyDescriptor("encoding", fieldAnnotations(), Types.simpleType(EncodingType::class.java, false, null), 0, accessor),
                    PropertyDescriptor("append", fieldAnnotations(), Types.BOOLEAN, 1, accessor),
                ),
                Array(6) { DescriptorEntry(8) }
            )
        }
    }
}
