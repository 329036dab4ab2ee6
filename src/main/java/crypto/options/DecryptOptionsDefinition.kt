package crypto.options

import annotations.AnnotationDescriptor
import annotations.PropertyAnnotation
import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.crypto.aes.records.DecryptOptions
import expo.modules.kotlin.types.Either
import kinds.ArgumentKind
import metadata.SharedDefinitions
import metadata.TypeConverters
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import types.PromiseArg

/**
 * Maps DecryptOptions fields to fixed indices: 0 is output, 1 is additionalData. These must match
 * the indices passed to PropertyDescriptor below.
 */
class DecryptOptionsDefinition : PropertyAccessor {
  override fun setProperty(obj: Any?, index: Int, value: Any?) {
    when (index) {
      // output is non-null, so a null value fails this cast.
      0 -> (obj as DecryptOptions).output = value as DataFormat
      // additionalData may be null, raw bytes or a string. Null passes this cast, matching the
      // nullable converter declared below.
      1 -> (obj as DecryptOptions).additionalData = value as Either<ByteArray, String>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  override fun getProperty(index: Int, obj: Any?): Any? {
    return when (index) {
      0 -> (obj as DecryptOptions).output
      1 -> (obj as DecryptOptions).additionalData
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val definition: ClassDescriptor

    init {
      // One shared accessor instance serves every property of the class
      val accessor = DecryptOptionsDefinition()
      // Each PropertyDescriptor index must equal its branch in the accessor methods. Changing the
      // order here without changing the accessor swaps fields.
      definition = ClassDescriptor(
        DecryptOptions::class.java,
        arrayOf(AnnotationDescriptor(PromiseArg::class.java, ArgumentKind.DEFAULT, 21, false)),
        arrayOf(
          PropertyDescriptor(
            "output",
            arrayOf(AnnotationDescriptor(PropertyAnnotation::class.java, ArgumentKind.DEFAULT, 21, false)),
            TypeConverters.simple(DataFormat::class.java, false, null),
            0,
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
            1,
            accessor
          ),
        ),
        SharedDefinitions.DEFAULT_METHODS,
      )
    }
  }
}
