/*
 * Describes SealedDataConfig's two Int fields to a reflection layer, with ivLength at index 0 and
 * tagLength at index 1. A single accessor built in the companion's init is shared by both
 * PropertyDescriptors and resolves reads and writes by those indices.
 */
package crypto.options

import annotations.AnnotationDescriptor
import annotations.PropertyAnnotation
import descriptors.DescriptorEntry
import expo.modules.crypto.aes.records.SealedDataConfig
import kinds.ArgumentKind
import metadata.TypeConverters
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import types.PromiseArg

class SealedDataConfigDefinition : PropertyAccessor {
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Both fields are non-null Int, so passing null or a non-Int value makes the cast throw
      // instead of storing anything.
      0 -> (obj as SealedDataConfig).ivLength = value as Int
      1 -> (obj as SealedDataConfig).tagLength = value as Int
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Returns the field boxed as Any?; any index other than 0 or 1 throws IndexOutOfBoundsException
   * carrying that index.
   */
  override fun getProperty(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as SealedDataConfig).ivLength
      1 -> (obj as SealedDataConfig).tagLength
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val definition: ClassDescriptor

    init {
      // One shared accessor instance serves every property of the class
      val accessor = SealedDataConfigDefinition()
      // Both fields use TypeConverters.INT, and their indices 0 and 1 must equal the branches in
      // setProperty and getProperty, or ivLength and tagLength would be swapped.
      definition = ClassDescriptor(
        SealedDataConfig::class.java,
        arrayOf(AnnotationDescriptor(PromiseArg::class.java, ArgumentKind.DEFAULT, 21, false)),
        arrayOf(
          PropertyDescriptor(
            "ivLength",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.INT,
            0,
            accessor
          ),
          PropertyDescriptor(
            "tagLength",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.INT,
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
