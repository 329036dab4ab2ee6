/*
 * Describes the three EncryptOptions fields (nonce, tagLength and additionalData) to a reflection
 * layer, and provides the PropertyAccessor that reads and writes them by index. The companion's
 * init builds one ClassDescriptor once. Each of its PropertyDescriptors carries a name, a type
 * converter, an index and the shared accessor. setProperty and getProperty dispatch on that same
 * index, so indices 0 to 2 must stay aligned across the descriptors and both methods.
 */
package crypto.options

import annotations.AnnotationDescriptor
import annotations.PropertyAnnotation
import descriptors.DescriptorEntry
import expo.modules.crypto.aes.records.EncryptOptions
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree
import kinds.ArgumentKind
import metadata.TypeConverters
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import types.PromiseArg

class EncryptOptionsDefinition : PropertyAccessor {
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // Generic casts are checked only against the erased class, so a value of the wrong class
      // fails here with ClassCastException, while null passes for all three nullable fields.
      0 -> (obj as EncryptOptions).nonce = value as EitherOfThree<String, ByteArray, Int>?
      1 -> (obj as EncryptOptions).tagLength = value as Int?
      2 -> (obj as EncryptOptions).additionalData = value as Either<ByteArray, String>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  /**
   * Returns the stored field as is, with no conversion; an index outside 0 to 2 throws, for
   * example index 3 gives an IndexOutOfBoundsException with message "3".
   */
  override fun getProperty(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as EncryptOptions).nonce
      1 -> (obj as EncryptOptions).tagLength
      2 -> (obj as EncryptOptions).additionalData
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val definition: ClassDescriptor

    init {
      // One shared accessor instance serves every property of the class
      val accessor = EncryptOptionsDefinition()
      // The nonce converter lists String, ByteArray and Int in the same order as the EitherOfThree
      // type arguments cast in setProperty, and additionalData lists ByteArray before String as
      // its Either cast does.
      definition = ClassDescriptor(
        EncryptOptions::class.java,
        arrayOf(AnnotationDescriptor(PromiseArg::class.java, ArgumentKind.DEFAULT, 21, false)),
        arrayOf(
          PropertyDescriptor(
            "nonce",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.generic(
              EitherOfThree::class.java,
              true,
              listOf(
                TypeConverters.STRING,
                TypeConverters.simple(ByteArray::class.java, false, null),
                TypeConverters.INT
              )
            ),
            0,
            accessor
          ),
          PropertyDescriptor(
            "tagLength",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.NULLABLE_INT,
            1,
            accessor
          ),
          PropertyDescriptor(
            "additionalData",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.generic(
              Either::class.java,
              true,
              listOf(TypeConverters.simple(ByteArray::class.java, false, null), TypeConverters.STRING)
            ),
            2,
            accessor
          ),
        ),
        arrayOf(DescriptorEntry(8)),
      )
    }
  }
}
