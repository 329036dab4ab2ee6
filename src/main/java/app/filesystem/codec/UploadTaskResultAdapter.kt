/*
 * Gives indexed access to the body, status and headers of UploadTaskResult and builds the
 * ClassDescriptor that pairs each of those properties with its index and this adapter. All three
 * properties are non-nullable in both the casts and the type descriptors. The index order must
 * match across set, get and the descriptor list.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import expo.modules.filesystem.UploadTaskResult
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.RecordDefaults
import records.TypeDescriptors
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Reads and writes UploadTaskResult properties by their index in the descriptor.
class UploadTaskResultAdapter : RecordAccessor {
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            0 -> (target as UploadTaskResult).body = value as String
            // A boxed Int is required and no numeric conversion happens, so a Long such as 200L
            // fails the cast even though its value fits.
            1 -> (target as UploadTaskResult).status = value as Int
            // Unlike UploadTaskOptions.headers, this map is cast without ? and described with
            // false, so null is rejected. Its key and value types are not checked at runtime
            // because of erasure.
            2 -> (target as UploadTaskResult).headers = value as Map<String, String>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun get(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as UploadTaskResult).body
            1 -> (target as UploadTaskResult).status
            2 -> (target as UploadTaskResult).headers
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor: ClassDescriptor = run {
            // One adapter instance backs all three properties, which are distinguished only by
            // index.
            val accessor = UploadTaskResultAdapter()
            ClassDescriptor(
                UploadTaskResult::class.java,
                arrayOf(AnnotationDescriptor(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    PropertyDescriptor(
                        "body",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.STRING,
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "status",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.INT,
                        1,
                        accessor
                    ),
                    PropertyDescriptor(
                        "headers",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.parameterized(
                            Map::class.java,
                            false,
                            listOf(TypeDescriptors.STRING, TypeDescriptors.STRING)
                        ),
                        2,
                        accessor
                    )
                ),
                RecordDefaults.DEFAULT_ENTRIES
            )
        }
    }
}
