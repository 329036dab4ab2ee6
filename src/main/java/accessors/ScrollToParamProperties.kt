/*
 * Exposes x, y and animated of ScrollToParam as indices 0, 1 and 2 through the PropertyAccessor
 * interface. The descriptor gives each index its name and type, DOUBLE for x and y and BOOLEAN for
 * animated, with this object as the accessor. setProperty and getProperty switch on the same
 * indices.
 */
package accessors

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.webview.ScrollToParam
import fields.FieldType
import records.RecordType
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import reflection.PropertyTypes
import types.ReferenceKind

/** Reads and writes the properties of [ScrollToParam] by index. */
object ScrollToParamProperties : PropertyAccessor {
    /**
     * Each descriptor's index must match a branch below, or generic reads and writes would reach
     * the wrong field.
     */
    @JvmField
    val descriptor = ClassDescriptor(
        ScrollToParam::class.java,
        arrayOf(
            AnnotationDescriptor(RecordType::class.java, ReferenceKind.DEFAULT, 21, false)
        ),
        arrayOf(
            PropertyDescriptor(
                "x",
                arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
                PropertyTypes.DOUBLE,
                0,
                this
            ),
            PropertyDescriptor(
                "y",
                arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
                PropertyTypes.DOUBLE,
                1,
                this
            ),
            PropertyDescriptor(
                "animated",
                arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
                PropertyTypes.BOOLEAN,
                2,
                this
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

    /**
     * Values must already be boxed Double. An Int such as 5 fails the cast with
     * ClassCastException, while 5.0 sets the coordinate.
     */
    override fun setProperty(instance: Any?, propIndex: Int, value: Any?) {
        when (propIndex) {
            0 -> {
                (instance as ScrollToParam).x = value as Double
            }

            1 -> {
                (instance as ScrollToParam).y = value as Double
            }

            // animated needs a Boolean, and a null value throws instead of defaulting.
            2 -> {
                (instance as ScrollToParam).animated = value as Boolean
            }

            else -> throw IndexOutOfBoundsException(propIndex.toString())
        }
    }

    /**
     * x and y return as boxed Double values. Any index outside 0..2 throws
     * IndexOutOfBoundsException with the index as its message.
     */
    override fun getProperty(propIndex: Int, instance: Any?): Any? = when (propIndex) {
        0 -> (instance as ScrollToParam).x

        1 -> (instance as ScrollToParam).y

        2 -> (instance as ScrollToParam).animated

        else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
}
