/*
 * Describes DocumentInfo to a descriptor-driven serialization layer and gives that layer indexed
 * read and write access to it. The ClassDescriptor lists five properties, each with a name, type
 * info and a slot index from 0 to 4, and passes this object as the accessor. Callers then move
 * values through getField and setField by that index. Each PropertyDescriptor index must match the
 * same branch in both when-expressions, so reordering one side alone sends values to the wrong
 * property.
 */
package documentpicker.bridge

import android.net.Uri
import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.documentpicker.DocumentInfo
import fields.ReadableField
import modules.ExpoModuleClass
import reflection.ClassDescriptor
import reflection.PropertyDescriptor
import serialization.core.FieldAccessor
import serialization.core.TypeInfos
import targets.AnnotationMode

@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_VARIABLE")
internal object DocumentInfoSerializer : FieldAccessor {
    /**
     * Passing this into every PropertyDescriptor makes this object's getField and setField the
     * accessor for each property in the descriptor.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        DocumentInfo::class.java,
        arrayOf(
            AnnotationDescriptor(ExpoModuleClass::class.java, AnnotationMode.DEFAULT, 21, false)
        ),
        arrayOf(
            PropertyDescriptor("uri", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.of(Uri::class.java, false, null), 0, this),
            PropertyDescriptor("name", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.string, 1, this),
            PropertyDescriptor("mimeType", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.mimeType, 2, this),
            PropertyDescriptor("size", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.size, 3, this),
            PropertyDescriptor("lastModified", arrayOf(AnnotationDescriptor(ReadableField::class.java, AnnotationMode.DEFAULT, 21, false)), TypeInfos.lastModified, 4, this)
        ),
        arrayOf(
            DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8), DescriptorEntry(8)
        )
    )

    // Writes the property at the given descriptor index.
    override fun setField(target: Any, index: Int, value: Any?) {
        // The parameter order here is target, index, value, which differs from getField's index,
        // target. Nullable casts (mimeType, size) accept null: for example, setField(doc, 2, null)
        // clears mimeType, while the same call with index 4 throws.
        when (index) {
            // uri, name and lastModified use non-null casts, so a null value or a value of the
            // wrong type throws before anything is assigned.
            0 -> (target as DocumentInfo).uri = value as Uri
            1 -> (target as DocumentInfo).name = value as String
            2 -> (target as DocumentInfo).mimeType = value as String?
            3 -> (target as DocumentInfo).size = value as Long?
            4 -> (target as DocumentInfo).lastModified = value as Long
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    // Reads the property at the given descriptor index.
    override fun getField(index: Int, target: Any?): Any? = when (index) {
        // A null target throws at the cast even though the parameter is nullable, and an index
        // outside 0..4 throws IndexOutOfBoundsException with the index as its message.
        0 -> (target as DocumentInfo).uri
        1 -> (target as DocumentInfo).name
        2 -> (target as DocumentInfo).mimeType
        3 -> (target as DocumentInfo).size
        4 -> (target as DocumentInfo).lastModified
        else -> throw IndexOutOfBoundsException(index.toString())
    }
}
