/*
 * Maps indices 0 to 5 onto the six properties of WatchEventPayload so they can be read and written
 * without naming them. It also builds a ClassDescriptor listing each property with its type
 * descriptor, index and this adapter. The companion's single adapter is shared by every
 * PropertyDescriptor, which the descriptor tells apart by index alone. The properties type, path,
 * isDirectory and nativeEventFlags are non-nullable in both casts and descriptors, while newPath
 * and newPathIsDirectory accept null. The descriptor ends with its own array of ten
 * DescriptorEntry values rather than RecordDefaults.DEFAULT_ENTRIES.
 */
package app.filesystem.codec

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.filesystem.WatchEventPayload
import expo.modules.filesystem.WatchEventType
import fields.Field
import kinds.AnnotationKind
import markers.SampleRecord
import records.RecordAccessor
import records.TypeDescriptors
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

// Reads and writes WatchEventPayload properties by their index in the descriptor.
class WatchEventPayloadAdapter : RecordAccessor {
    override fun set(target: Any, index: Int, value: Any?) {
        when (index) {
            // WatchEventType is described with ofClass(..., false, null) and cast without ?, so a
            // null type fails the cast.
            0 -> (target as WatchEventPayload).type = value as WatchEventType
            1 -> (target as WatchEventPayload).path = value as String
            2 -> (target as WatchEventPayload).isDirectory = value as Boolean
            // The value must already be a boxed Int; a Long or Short holding the same flag bits
            // fails the cast.
            3 -> (target as WatchEventPayload).nativeEventFlags = value as Int
            // newPath and newPathIsDirectory are the only nullable pair, typed NULLABLE_STRING and
            // NULLABLE_BOOLEAN below, so null passes these two casts.
            4 -> (target as WatchEventPayload).newPath = value as String?
            5 -> (target as WatchEventPayload).newPathIsDirectory = value as Boolean?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * This index order must match set and the PropertyDescriptor indices. path (1) and newPath (4) are
     * both strings, so swapping them in only one place still runs and silently exchanges the two
     * values.
     */
    override fun get(index: Int, target: Any?): Any? {
        return when (index) {
            0 -> (target as WatchEventPayload).type
            1 -> (target as WatchEventPayload).path
            2 -> (target as WatchEventPayload).isDirectory
            3 -> (target as WatchEventPayload).nativeEventFlags
            4 -> (target as WatchEventPayload).newPath
            // This branch and the newPath branch can yield null, which is why get is declared to
            // return Any?.
            5 -> (target as WatchEventPayload).newPathIsDirectory
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * Static field for Java callers; the run block runs once, when the companion is
         * initialized.
         */
        @JvmField
        val descriptor = run {
            // This instance has no fields. Passing it to all six PropertyDescriptors means each
            // read or write is routed by index, not by which accessor is used.
            val accessor = WatchEventPayloadAdapter()
            ClassDescriptor(
                WatchEventPayload::class.java,
                arrayOf(AnnotationDescriptor(SampleRecord::class.java, AnnotationKind.STANDARD, 21, false)),
                arrayOf(
                    PropertyDescriptor(
                        "type",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.ofClass(WatchEventType::class.java, false, null),
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "path",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.STRING,
                        1,
                        accessor
                    ),
                    PropertyDescriptor(
                        "isDirectory",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.BOOLEAN,
                        2,
                        accessor
                    ),
                    PropertyDescriptor(
                        "nativeEventFlags",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.INT,
                        3,
                        accessor
                    ),
                    PropertyDescriptor(
                        "newPath",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.NULLABLE_STRING,
                        4,
                        accessor
                    ),
                    PropertyDescriptor(
                        "newPathIsDirectory",
                        arrayOf(AnnotationDescriptor(Field::class.java, AnnotationKind.STANDARD, 21, false)),
                        TypeDescriptors.NULLABLE_BOOLEAN,
                        5,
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
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8),
                    DescriptorEntry(8)
                )
            )
        }
    }
}
