/*
 * Gives indexed access to the debounce and events properties of WatchOptions and builds a
 * ClassDescriptor that pairs each with its index and this adapter. Index 0 is debounce and index 1
 * is events in set, get and the descriptor list alike. Reordering one without the others would
 * route values to the wrong property.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.WatchOptions
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.TypeDescriptors
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Reads and writes WatchOptions properties by their index in the descriptor.
class WatchOptionsAdapter : RecordAccessor {
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            // Requires a boxed Long: an Int such as 500 fails the cast rather than widening, so
            // callers must pass 500L.
            0 -> (target as WatchOptions).debounce = value as Long
            // Null is accepted, matching the true flag in the List descriptor. Element types are
            // not checked at runtime because of erasure.
            1 -> (target as WatchOptions).events = value as List<String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun get(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as WatchOptions).debounce
            1 -> (target as WatchOptions).events
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Static for Java callers; built once on companion initialization.
         */
        @JvmField
        val descriptor = run {
            // One adapter instance is shared by both PropertyDescriptors.
            val accessor = WatchOptionsAdapter()
            ClassDescriptor(
                WatchOptions::class.java,
                arrayOf(AnnotationDescriptor(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    PropertyDescriptor(
                        "debounce",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.LONG,
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "events",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.parameterized(List::class.java, true, listOf(TypeDescriptors.STRING)),
                        1,
                        accessor
                    )
                ),
                arrayOf(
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
