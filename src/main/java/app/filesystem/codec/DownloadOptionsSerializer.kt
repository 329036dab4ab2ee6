/*
 * Gives the two properties of DownloadOptions, headers at index 0 and idempotent at index 1, a
 * shared index-based accessor and a ClassDescriptor that describes them. A caller takes the index
 * from a PropertyDescriptor in descriptor and passes it to setProperty or getProperty, so the two
 * when blocks and the descriptor indices must stay in step.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.DownloadOptions
import fields.FieldAnnotation
import metadata.TypeMetadata
import metadata.Types
import records.RecordAnnotation
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import values.AnnotationValues

/** Reads and writes the [DownloadOptions] fields by their index in [descriptor]. */
class DownloadOptionsSerializer : PropertyAccessor {
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(target: Any?, index: Int, value: Any?) {
        when (index) {
            // headers is a non-null Map, so a null value throws. Its key and value types are not
            // checked at run time, which is why the suppression above is needed.
            0 -> (target as DownloadOptions).headers = value as Map<String, String>
            1 -> (target as DownloadOptions).idempotent = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun getProperty(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as DownloadOptions).headers
            1 -> (target as DownloadOptions).idempotent
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            val accessor = DownloadOptionsSerializer()
            fun fieldAnnotations() =
                arrayOf(AnnotationDescriptor(FieldAnnotation::class.java, AnnotationValues.DEFAULT, 21, false))
            // headers is given false here, where DownloadTaskOptions gives true for its nullable
            // Map, in line with the non-null cast in setProperty.
            ClassDescriptor(
                DownloadOptions::class.java,
                arrayOf(AnnotationDescriptor(RecordAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                arrayOf(
                    PropertyDescriptor("headers", fieldAnnotations(), Types.genericType(Map::class.java, false, listOf<TypeMetadata>(
                        Types.STRING, Types.STRING)), 0, accessor),
                    PropertyDescriptor("idempotent", fieldAnnotations(), Types.BOOLEAN, 1, accessor),
                ),
                Array(6) { DescriptorEntry(8) }
            )
        }
    }
}
