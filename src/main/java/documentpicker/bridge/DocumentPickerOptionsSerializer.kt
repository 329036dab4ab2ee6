/*
 * Exposes DocumentPickerOptions to the same descriptor-driven serialization layer. It lists three
 * properties: copyToCacheDirectory at index 0, type at 1 and multiple at 2. This object is
 * registered as their accessor, so the layer reads and writes them through getField and setField
 * by index. The type property is described as a generic List whose element type info is
 * TypeInfos.string. The descriptor indices and the when branches must stay in step.
 */
package documentpicker.bridge

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.documentpicker.DocumentPickerOptions
import fields.ReadableField
import metadata.TypeMetadata
import modules.ExpoModuleClass
import reflection.ClassDescriptor
import reflection.PropertyDescriptor
import serialization.core.FieldAccessor
import serialization.core.TypeInfos
import targets.AnnotationMode

@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_VARIABLE")
internal object DocumentPickerOptionsSerializer : FieldAccessor {
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        DocumentPickerOptions::class.java,
        arrayOf(
            AnnotationDescriptor(ExpoModuleClass::class.java, AnnotationMode.DEFAULT, 21, false)
        ),
        arrayOf(
            PropertyDescriptor("copyToCacheDirectory", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.boolean, 0, this),
            PropertyDescriptor("type", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.generic(List::class.java, false, arrayOf<TypeMetadata>(TypeInfos.string).asList()), 1, this),
            PropertyDescriptor("multiple", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.boolean, 2, this)
        ),
        arrayOf(
            DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8)
        )
    )

    // Writes the property at the given descriptor index.
    override fun setField(target: Any, index: Int, value: Any?) {
        when (index) {
            // Both Boolean properties use non-null casts, so passing null for index 0 or 2 throws
            // instead of assigning a default.
            0 -> (target as DocumentPickerOptions).copyToCacheDirectory = value as Boolean
            // Generic types are erased at runtime, so this cast only checks that the value is a
            // List. A list holding non-strings is stored here without error and fails later, when
            // an element is read as a String.
            1 -> (target as DocumentPickerOptions).type = value as List<String>
            2 -> (target as DocumentPickerOptions).multiple = value as Boolean
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    // Reads the property at the given descriptor index.
    override fun getField(index: Int, target: Any?): Any? = when (index) {
        // Returns the stored value as is. Index 1 gives the same list reference that was assigned,
        // and any index other than 0, 1 or 2 throws IndexOutOfBoundsException.
        0 -> (target as DocumentPickerOptions).copyToCacheDirectory
        1 -> (target as DocumentPickerOptions).type
        2 -> (target as DocumentPickerOptions).multiple
        else -> throw IndexOutOfBoundsException(index.toString())
    }
}
