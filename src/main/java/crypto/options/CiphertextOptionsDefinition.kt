package crypto.options

import annotations.AnnotationDescriptor
import annotations.PropertyAnnotation
import descriptors.DescriptorEntry
import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.CiphertextOptions
import kinds.ArgumentKind
import metadata.TypeConverters
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import types.PromiseArg

/**
 * Maps CiphertextOptions fields to fixed indices: 0 is includeTag, 1 is outputFormat. These must
 * match the indices passed to PropertyDescriptor below.
 */
class CiphertextOptionsDefinition : PropertyAccessor {
  /**
   * The value must already be converted. A null or a wrong type fails the cast, and any index
   * other than 0 or 1 throws IndexOutOfBoundsException.
   */
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      0 -> (obj as CiphertextOptions).includeTag = value as Boolean
      1 -> (obj as CiphertextOptions).outputFormat = value as DataFormat
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun getProperty(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as CiphertextOptions).includeTag
      1 -> (obj as CiphertextOptions).outputFormat
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val definition: ClassDescriptor

    init {
      // One shared accessor instance serves every property of the class
      val accessor = CiphertextOptionsDefinition()
      // Each PropertyDescriptor index must equal its branch in setProperty and getProperty, or
      // reads and writes reach the wrong field.
      definition = ClassDescriptor(
        CiphertextOptions::class.java,
        arrayOf(AnnotationDescriptor(PromiseArg::class.java, ArgumentKind.DEFAULT, 21, false)),
        arrayOf(
          PropertyDescriptor(
            "includeTag",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.BOOLEAN,
            0,
            accessor
          ),
          PropertyDescriptor(
            "outputFormat",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.simple(DataFormat::class.java, false, null),
            1,
            accessor
          ),
        ),
        arrayOf(
          DescriptorEntry(8),
          DescriptorEntry(8),
          DescriptorEntry(8),
          DescriptorEntry(8),
          DescriptorEntry(8),
          DescriptorEntry(8),
        ),
      )
    }
  }
}
