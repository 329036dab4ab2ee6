/*
 * Builds one reflection descriptor for RenderToImageOptions when this object is first initialized,
 * and lets generic code read and write its four fields by integer index. The init block gives each
 * property an index from 0 to 3 and names this object as its accessor. setProperty and getProperty
 * map those same indices back to the typed fields through casts, and both throw
 * IndexOutOfBoundsException for any other index.
 */
package font.descriptors

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import reflection.ClassDescriptor
import values.ValueClass
import modules.FontModule
import reflection.PropertyDescriptor
import reflection.PropertyAccessor
import reflection.ValueTypes
import expo.modules.font.RenderToImageOptions
import types.Types

object RenderToImageOptionsDescriptor : PropertyAccessor {
    @JvmStatic
    val descriptor: ClassDescriptor

    init {
        val clazz = RenderToImageOptions::class.java
        val jType = Types.DEFAULT
        
        val typeAnnotations = arrayOf(
            AnnotationDescriptor(FontModule::class.java, jType, 21, false)
        )
        
        // Index 0 here must match the 0 branch in setProperty and getProperty; if the indices
        // drift apart, reads and writes reach the wrong field.
        val fontFamily = PropertyDescriptor(
            "fontFamily",
            arrayOf(AnnotationDescriptor(ValueClass::class.java, jType, 21, false)),
            ValueTypes.STRING,
            0,
            RenderToImageOptionsDescriptor
        )
        
        val size = PropertyDescriptor(
            "size",
            arrayOf(AnnotationDescriptor(ValueClass::class.java, jType, 21, false)),
            ValueTypes.FLOAT,
            1,
            RenderToImageOptionsDescriptor
        )
        
        // lineHeight is the only nullable property type, which matches the Float? cast in
        // setProperty branch 2.
        val lineHeight = PropertyDescriptor(
            "lineHeight",
            arrayOf(AnnotationDescriptor(ValueClass::class.java, jType, 21, false)),
            ValueTypes.NULLABLE_FLOAT,
            2,
            RenderToImageOptionsDescriptor
        )
        
        val color = PropertyDescriptor(
            "color",
            arrayOf(AnnotationDescriptor(ValueClass::class.java, jType, 21, false)),
            ValueTypes.INT,
            3,
            RenderToImageOptionsDescriptor
        )
        
        val properties = arrayOf(fontFamily, size, lineHeight, color)
        
        val extensions = arrayOf(
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8),
            DescriptorEntry(8)
        )
        
        // descriptor is a val with no initializer, so this assignment in init is its only write.
        descriptor = ClassDescriptor(clazz, typeAnnotations, properties, extensions)
    }

    // Property indices follow the order of the properties in [descriptor].
    override fun setProperty(obj: Any?, property: Int, value: Any?) {
        when (property) {
            0 -> {
                // A null or non-String value fails this cast and throws before the target object
                // is touched; the same holds for branches 1 and 3.
                val valObj = value as String
                (obj as RenderToImageOptions).fontFamily = valObj
            }
            1 -> {
                val valObj = value as Float
                (obj as RenderToImageOptions).size = valObj
            }
            2 -> {
                // The nullable cast lets null through, so passing null clears lineHeight.
                val valObj = value as Float?
                (obj as RenderToImageOptions).lineHeight = valObj
            }
            3 -> {
                val valObj = value as Int
                (obj as RenderToImageOptions).color = valObj
            }
            else -> throw IndexOutOfBoundsException(property.toString())
        }
    }

    /**
     * Results come back as Any?, so size and color are boxed Float and Int values.
     */
    override fun getProperty(property: Int, obj: Any?): Any? {
        return when (property) {
            0 -> (obj as RenderToImageOptions).fontFamily
            1 -> (obj as RenderToImageOptions).size
            2 -> (obj as RenderToImageOptions).lineHeight
            3 -> (obj as RenderToImageOptions).color
            else -> throw IndexOutOfBoundsException(property.toString())
        }
    }
}
