/*
 * Gives indexed access to the three Boolean flags of CreateOptions and publishes a ClassDescriptor
 * that names them. Each PropertyDescriptor pairs a property name and type with an index and this
 * adapter. That index is what ties a descriptor entry to one branch of set and get, so the three
 * places must stay in the same order.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.CreateOptions
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.TypeDescriptors
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Reads and writes CreateOptions properties by their index in the descriptor.
class CreateOptionsAdapter : RecordAccessor {
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            // Casting to Boolean rejects a null value or any non-Boolean value, so none of the
            // flags can be set to null through this path.
            0 -> (target as CreateOptions).intermediates = value as Boolean
            1 -> (target as CreateOptions).overwrite = value as Boolean
            2 -> (target as CreateOptions).idempotent = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * Returns a non-null Any because every branch yields a Boolean, which is boxed on return. An
     * index outside 0..2 throws IndexOutOfBoundsException.
     */
    override fun get(index: Int, target: Any?): Any {
        return when (index) {
            0 -> (target as CreateOptions).intermediates
            1 -> (target as CreateOptions).overwrite
            2 -> (target as CreateOptions).idempotent
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField
        val descriptor = run {
            // One adapter instance serves all three PropertyDescriptors. It has no fields, so
            // sharing it carries no per-property state.
            val accessor = CreateOptionsAdapter()
            ClassDescriptor(
                CreateOptions::class.java,
                arrayOf(AnnotationDescriptor(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    PropertyDescriptor(
                        "intermediates",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.BOOLEAN,
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "overwrite",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.BOOLEAN,
                        1,
                        accessor
                    ),
                    PropertyDescriptor(
                        "idempotent",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.BOOLEAN,
                        2,
                        accessor
                    )
                ),
                arrayOf(
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8)
                )
            )
        }
    }
}
