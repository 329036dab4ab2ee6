/*
 * Maps indices 0 to 5 onto the six properties of UploadTaskOptions for reading and writing. It
 * also builds a ClassDescriptor that lists each property with its name, Field annotation, type
 * descriptor, index and the shared adapter. The index given to a PropertyDescriptor selects the
 * matching branch in set and get, so reordering properties means changing all three in step.
 * Nullability in the type descriptors follows the casts in set: headers, fieldName, mimeType and
 * parameters accept null, while httpMethod and uploadType do not.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import expo.modules.filesystem.UploadTaskOptions
import expo.modules.filesystem.UploadType
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.RecordDefaults
import records.TypeDescriptors
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Reads and writes UploadTaskOptions properties by their index in the descriptor.
class UploadTaskOptionsAdapter : RecordAccessor {
    /**
     * The index must match the position given to each PropertyDescriptor below. Any other index throws
     * IndexOutOfBoundsException with the index as its message. A target that is not
     * UploadTaskOptions fails the cast with ClassCastException.
     */
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            // The cast checks only that value is a Map or null. Because of type erasure, the
            // String key and value types are not verified here, so a map with non-String entries
            // is stored as it is.
            0 -> (target as UploadTaskOptions).headers = value as Map<String, String>?
            1 -> (target as UploadTaskOptions).httpMethod = value as String
            // UploadType is described with ofClass(..., false, null) and cast without ?, so a null
            // value fails the cast here rather than clearing the field.
            2 -> (target as UploadTaskOptions).uploadType = value as UploadType
            3 -> (target as UploadTaskOptions).fieldName = value as String?
            4 -> (target as UploadTaskOptions).mimeType = value as String?
            5 -> (target as UploadTaskOptions).parameters = value as Map<String, String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Returns Any? because headers, fieldName, mimeType and parameters may be null. The index
     * order here must match set and the descriptor list below.
     */
    override fun get(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as UploadTaskOptions).headers
            1 -> (target as UploadTaskOptions).httpMethod
            2 -> (target as UploadTaskOptions).uploadType
            3 -> (target as UploadTaskOptions).fieldName
            4 -> (target as UploadTaskOptions).mimeType
            5 -> (target as UploadTaskOptions).parameters
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers. The run block builds the descriptor once,
         * when the companion object is initialized.
         */
        @JvmField
        val descriptor = run {
            // A single adapter instance is passed to all six PropertyDescriptors, which tell it
            // apart only by the index argument.
            val accessor = UploadTaskOptionsAdapter()
            ClassDescriptor(
                UploadTaskOptions::class.java,
                arrayOf(AnnotationDescriptor(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    PropertyDescriptor(
                        "headers",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.parameterized(
                            Map::class.java,
                            true,
                            listOf(TypeDescriptors.STRING, TypeDescriptors.STRING)
                        ),
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "httpMethod",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.STRING,
                        1,
                        accessor
                    ),
                    PropertyDescriptor(
                        "uploadType",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.ofClass(UploadType::class.java, false, null),
                        2,
                        accessor
                    ),
                    PropertyDescriptor(
                        "fieldName",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.NULLABLE_STRING,
                        3,
                        accessor
                    ),
                    PropertyDescriptor(
                        "mimeType",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.NULLABLE_STRING,
                        4,
                        accessor
                    ),
                    PropertyDescriptor(
                        "parameters",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.parameterized(
                            Map::class.java,
                            true,
                            listOf(TypeDescriptors.STRING, TypeDescriptors.STRING)
                        ),
                        5,
                        accessor
                    )
                ),
                RecordDefaults.DEFAULT_ENTRIES
            )
        }
    }
}
