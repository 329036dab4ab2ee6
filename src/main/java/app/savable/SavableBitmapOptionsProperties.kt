/*
 * Reads and writes the single compression property of SavableBitmapOptions by index. A static
 * descriptor ties the class, one annotation and that property to an accessor instance. Both
 * accessors accept only index 0 and throw IndexOutOfBoundsException for any other index.
 */
package app.savable

import H6.L_2
import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import e7.e
import e7.i
import e7.p_2
import expo.modules.kotlin.traits.SavableTrait.Companion.SavableBitmapOptions
import j7.t_2
import reflection.ClassDescriptor
import reflection.PropertyDescriptor

class SavableBitmapOptionsProperties : i {
    /**
     * The value must be an Int, or the cast throws ClassCastException.
     */
    override fun a(obj: Any?, index: Int, value: Any?) {
        if (index != 0) {
            throw IndexOutOfBoundsException(index.toString())
        }
        (obj as SavableBitmapOptions).compression = (value as Int)
    }

    /**
     * The arguments come in the order index, object, which is reversed from the setter.
     */
    override fun b(index: Int, obj: Any?): Any? {
        if (index != 0) {
            throw IndexOutOfBoundsException(index.toString())
        }
        return (obj as SavableBitmapOptions).compression
    }

    companion object {
        @JvmField
        val descriptor = ClassDescriptor(
            SavableBitmapOptions::class.java,
            arrayOf(AnnotationDescriptor(L_2::class.java, t_2.k, 21, false)),
            arrayOf(PropertyDescriptor("compression", e.a, p_2.a, 0, SavableBitmapOptionsProperties())),
            arrayOf(DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8))
        )
    }
}
