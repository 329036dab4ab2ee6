/*
 * Exposes title, url and data of OnMessageEvent by indices 0 to 2 through the PropertyAccessor
 * interface. The descriptor lists each property with its index and this object as accessor, and
 * setProperty and getProperty switch on those same indices. Changing the order on one side without
 * the other would make reads and writes reach the wrong field.
 */
package accessors

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.webview.OnMessageEvent
import fields.FieldType
import records.RecordType
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import reflection.PropertyTypes
import types.ReferenceKind

/** Reads and writes the properties of [OnMessageEvent] by index. */
object OnMessageEventProperties :
  PropertyAccessor {
  /**
   * All three properties are declared as non-null strings, which matches the non-null casts in
   * setProperty.
   */
  @JvmField
  val descriptor: ClassDescriptor = ClassDescriptor(
    OnMessageEvent::class.java,
    arrayOf(
      AnnotationDescriptor(RecordType::class.java, ReferenceKind.DEFAULT, 21, false)
    ),
    arrayOf(
      PropertyDescriptor(
        "title",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.STRING,
        0,
        this
      ),
      PropertyDescriptor(
        "url",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.STRING,
        1,
        this
      ),
      PropertyDescriptor(
        "data",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.STRING,
        2,
        this
      )
    ),
    arrayOf(
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8),
      DescriptorEntry(8)
    )
  )

  /**
   * Each value is cast to a non-null String, so a null value throws instead of clearing a field. A
   * negative index or one of 3 or more throws IndexOutOfBoundsException.
   */
  override fun setProperty(instance: Any?, propIndex: Int, value: Any?) {
    when (propIndex) {
      0 -> {
        (instance as OnMessageEvent).title = value as String
      }
      1 -> {
        (instance as OnMessageEvent).url = value as String
      }
      2 -> {
        (instance as OnMessageEvent).data = value as String
      }
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }

  /**
   * The index is matched first and the instance is cast only inside a matching branch, so an
   * out-of-range index throws IndexOutOfBoundsException even when the instance is null.
   */
  override fun getProperty(propIndex: Int, instance: Any?): Any? {
    return when (propIndex) {
      0 -> (instance as OnMessageEvent).title
      1 -> (instance as OnMessageEvent).url
      2 -> (instance as OnMessageEvent).data
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }
}
