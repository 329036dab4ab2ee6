/*
 * Exposes url, title and didCrash of OnRenderProcessGoneEvent as indices 0, 1 and 2 through the
 * PropertyAccessor interface. The descriptor ties each index to a name and type and points back to
 * this object, and setProperty and getProperty dispatch on the same indices. Here url is index 0
 * and title is index 1, the reverse of the order in OnMessageEventProperties.
 */
package accessors

import annotations.AnnotationDescriptor
import descriptors.DescriptorEntry
import expo.modules.webview.OnRenderProcessGoneEvent
import fields.FieldType
import records.RecordType
import reflection.ClassDescriptor
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import reflection.PropertyTypes
import types.ReferenceKind

/** Reads and writes the properties of [OnRenderProcessGoneEvent] by index. */
object OnRenderProcessGoneEventProperties :
  PropertyAccessor {
  /**
   * didCrash is declared with the boolean type, so generic callers must pass a Boolean for index
   * 2.
   */
  @JvmField
  val descriptor: ClassDescriptor = ClassDescriptor(
    OnRenderProcessGoneEvent::class.java,
    arrayOf(
      AnnotationDescriptor(RecordType::class.java, ReferenceKind.DEFAULT, 21, false)
    ),
    arrayOf(
      PropertyDescriptor(
        "url",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.STRING,
        0,
        this
      ),
      PropertyDescriptor(
        "title",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.STRING,
        1,
        this
      ),
      PropertyDescriptor(
        "didCrash",
        arrayOf(AnnotationDescriptor(FieldType::class.java, ReferenceKind.DEFAULT, 21, false)),
        PropertyTypes.BOOLEAN,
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

  override fun setProperty(instance: Any?, propIndex: Int, value: Any?) {
    when (propIndex) {
      0 -> {
        (instance as OnRenderProcessGoneEvent).url = value as String
      }
      1 -> {
        (instance as OnRenderProcessGoneEvent).title = value as String
      }
      // A null or non-Boolean value for didCrash throws rather than leaving the field false.
      2 -> {
        (instance as OnRenderProcessGoneEvent).didCrash = value as Boolean
      }
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }

  /**
   * didCrash comes back as a boxed Boolean typed Any?. An out-of-range index throws
   * IndexOutOfBoundsException before the instance is cast.
   */
  override fun getProperty(propIndex: Int, instance: Any?): Any? {
    return when (propIndex) {
      0 -> (instance as OnRenderProcessGoneEvent).url
      1 -> (instance as OnRenderProcessGoneEvent).title
      2 -> (instance as OnRenderProcessGoneEvent).didCrash
      else -> throw IndexOutOfBoundsException(propIndex.toString())
    }
  }
}
