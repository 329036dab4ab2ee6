/*
 * Exposes the single headers property of DownloadTaskOptions at index 0, through an index-based
 * accessor and a ClassDescriptor that lists it. Any index other than 0 throws
 * IndexOutOfBoundsException, with the index as its message.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import expo.modules.filesystem.DownloadTaskOptions
import fields.FieldAnnotation
import metadata.MetadataDefaults
import metadata.TypeMetadata
import metadata.Types
import records.RecordAnnotation
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import values.AnnotationValues

/** Reads and writes the [DownloadTaskOptions] fields by their index in [descriptor]. */
class DownloadTaskOptionsSerializer : PropertyAccessor {
    @Suppress("UNCHECKED_CAST")
    override fun setProperty(target: Any?, index: Int, value: Any?) {
        when (index) {
            // Unlike in DownloadOptions, headers here is nullable, so a null value is stored
            // instead of failing the cast. The map's entry types are not checked at run time.
            0 -> (target as DownloadTaskOptions).headers = value as Map<String, String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * The parameter order is index, then target, the reverse of setProperty.
     */
    override fun getProperty(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as DownloadTaskOptions).headers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // Built once, when the companion is initialized, and passed to the single
            // PropertyDescriptor.
            val accessor = DownloadTaskOptionsSerializer()
            // With a single property the annotation array is built inline, and
            // MetadataDefaults.FLAGS replaces the per-class DescriptorEntry array that the other
            // serializers build.
            ClassDescriptor(
                DownloadTaskOptions::class.java,
                arrayOf(AnnotationDescriptor(RecordAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                arrayOf(
                    PropertyDescriptor("headers", arrayOf(AnnotationDescriptor(FieldAnnotation::class.java, AnnotationValues.DEFAULT, 21, false)),
                        Types.genericType(Map::class.java, true, listOf<TypeMetadata>(Types.STRING, Types.STRING)), 0, accessor),
                ),
                MetadataDefaults.FLAGS
            )
        }
    }
}
