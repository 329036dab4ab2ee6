/*
 * Maps uri, the only property of DomWebViewSource, to index 0 so callers can read and write it
 * through the PropertyAccessor interface. The descriptor names this object as that property's
 * accessor.
 */
package accessors

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.webview.DomWebViewSource
import fields.FieldType
import records.RecordType
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import reflection.PropertyTypes
import types.ReferenceKind

/** Reads and writes the properties of [DomWebViewSource] by index. */
object DomWebViewSourceProperties :
  PropertyAccessor {
  /**
   * The 0 given to the uri descriptor must match the index branches in setProperty and
   * getProperty.
   */
  @JvmField
  val descriptor: ClassDescriptor = ClassDescriptor(
    DomWebViewSource::class.java,
    arrayOf(
      AnnotationDescriptor(RecordType::class.java, ReferenceKind.DEFAULT, 21, false)
    ),
    arrayOf(
      PropertyDescriptor(
        "uri",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.NULLABLE_STRING,
        0,
        this
      )
    ),
    arrayOf(
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8)
    )
  )

  override fun setProperty(instance: Any?, propIndex: Int, value: Any?) {
    when (propIndex) {
      // Casting to String? lets a null value clear uri, while a non-string value throws
      // ClassCastException.
      0 -> {
        (instance as DomWebViewSource).uri = value as String?
      }
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }

  /**
   * Any index but 0 throws IndexOutOfBoundsException carrying the index as its message.
   */
  override fun getProperty(propIndex: Int, instance: Any?): Any? {
    return when (propIndex) {
      0 -> (instance as DomWebViewSource).uri
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }
}
