/*
 * Registers DocumentPickerResult with the descriptor-driven serialization layer through two
 * indexed properties: canceled at 0 and assets at 1. The assets type info is a List whose element
 * type names DocumentInfo, the class that DocumentInfoSerializer describes. Reads and writes go
 * through getField and setField on this object, keyed by the index in each PropertyDescriptor, so
 * the descriptor and both when-expressions must change together.
 */
package documentpicker.bridge

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.documentpicker.DocumentInfo
import expo.modules.documentpicker.DocumentPickerResult
import fields.ReadableField
import metadata.TypeMetadata
import modules.ExpoModuleClass
import reflection.ClassDescriptor
import reflection.PropertyDescriptor
import serialization.core.FieldAccessor
import serialization.core.TypeInfos
import targets.AnnotationMode

@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_VARIABLE")
internal object DocumentPickerResultSerializer : FieldAccessor {
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        DocumentPickerResult::class.java,
        arrayOf(
            AnnotationDescriptor(ExpoModuleClass::class.java, AnnotationMode.DEFAULT, 21, false)
        ),
        arrayOf(
            PropertyDescriptor("canceled", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.boolean, 0, this),
            PropertyDescriptor("assets", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.generic(List::class.java, true, arrayOf<TypeMetadata>(TypeInfos.of(DocumentInfo::class.java, false, null)).asList()), 1, this)
        ),
        arrayOf(
            DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8)
        )
    )

    // Writes the property at the given descriptor index.
    override fun setField(target: Any, index: Int, value: Any?) {
        when (index) {
            // canceled takes only a non-null Boolean, and a null value throws at the cast.
            0 -> (target as DocumentPickerResult).canceled = value as Boolean
            // assets accepts null, so setField(result, 1, null) leaves the result with no asset
            // list. Element types are not checked at runtime, so a list of other objects is stored
            // without error.
            1 -> (target as DocumentPickerResult).assets = value as List<DocumentInfo>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    // Reads the property at the given descriptor index.
    override fun getField(index: Int, target: Any?): Any? = when (index) {
        // Both branches cast target first, so a null or wrong-typed target throws, and an index
        // other than 0 or 1 throws IndexOutOfBoundsException.
        0 -> (target as DocumentPickerResult).canceled
        1 -> (target as DocumentPickerResult).assets
        else -> throw IndexOutOfBoundsException(index.toString())
    }
}
