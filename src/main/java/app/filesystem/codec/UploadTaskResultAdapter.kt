package app.filesystem.codec

import annotations.AnnotationEntry
import expo.modules.filesystem.UploadTaskResult
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.RecordDefaults
import records.RecordDescriptor
import records.RecordProperty
import records.TypeDescriptors

// Reads and writes UploadTaskResult properties by their index in the descriptor.
class UploadTaskResultAdapter : RecordAccessor {
    /**
     * All three properties are non-null, so a null value throws for every index. An index outside
     * 0..2 throws IndexOutOfBoundsException.
     */
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            0 -> (target as UploadTaskResult).body = value as String
            // status must arrive as a boxed Int. A Long or other Number fails the cast rather than
            // being converted.
            1 -> (target as UploadTaskResult).status = value as Int
            // The map cast is unchecked, so entry types are not verified here.
            2 -> (target as UploadTaskResult).headers = value as Map<String, String>
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * status comes back boxed as an Integer because the return type is Any?.
     */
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
        val descriptor: RecordDescriptor = run {
            val accessor = UploadTaskResultAdapter()
            // headers here uses the flag false, matching the non-null cast in set. The options
            // record uses true for its nullable headers.
            RecordDescriptor(
                UploadTaskResult::class.java,
                arrayOf(AnnotationEntry(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    RecordProperty(
                        "body",
                        arrayOf(AnnotationEntry(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.STRING,
                        0,
                        accessor
                    ),
                    RecordProperty(
                        "status",
                        arrayOf(AnnotationEntry(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.INT,
                        1,
                        accessor
                    ),
                    RecordProperty(
                        "headers",
                        arrayOf(AnnotationEntry(Field::class.java, AnnotationKind.STANDARD, 21, false)),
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
