/*
 * Round-trips record classes through four accessor interfaces. Each small helper adapts one
 * interface's set and get to the generic check. check uses reflection on the descriptor's type to
 * compare the backing fields with what the accessor writes and reads. Sample values are given in
 * property order, and their count must equal the descriptor's property count.
 */
package records

import accessors.DomWebViewSourceProperties
import accessors.OnMessageEventProperties
import accessors.OnRenderProcessGoneEventProperties
import accessors.ScrollToParamProperties
import android.net.Uri
import app.fetch.di.NativeRequestInitDescriptor
import app.filesystem.codec.*
import app.savable.SavableBitmapOptionsProperties
import crypto.options.*
import documentpicker.bridge.*
import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.documentpicker.DocumentInfo
import expo.modules.fetch.NativeRequestCredentials
import expo.modules.fetch.NativeRequestRedirect
import expo.modules.filesystem.*
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree
import font.descriptors.RenderToImageOptionsDescriptor
import org.junit.Assert.*
import org.junit.Test
import reflection.ClassDescriptor

/** Each record is written through its descriptor's accessors and read back from its fields. */
class RecordAccessorsTest {
    /**
     * set takes the record, the index and the value, while get takes the index and then the
     * record, matching the argument order of the accessor interfaces.
     */
    private fun <A> check(d: ClassDescriptor, set: A.(Any, Int, Any?) -> Unit, get: A.(Int, Any) -> Any?, vararg values: Any?) {
        // The record type needs a no-argument constructor, because reflection throws without one.
        val rec = d.type.getDeclaredConstructor().newInstance()
        assertEquals(values.size, d.properties.size)
        // The class and every one of its properties must carry at least one annotation.
        assertTrue(d.annotations.isNotEmpty() && d.properties.all { it.annotations.isNotEmpty() })
        d.properties.forEachIndexed { i, p ->
            @Suppress("UNCHECKED_CAST") val acc = p.accessor as A
            assertEquals(i, p.index)
            // Making the field accessible lets it be read directly, bypassing the accessor, so
            // each written value is checked independently of the getter.
            val field = d.type.getDeclaredField(p.name).apply { isAccessible = true }
            // The field's Java type must equal the descriptor's declared type; the property name
            // serves as the failure message.
            assertEquals(p.name, field.type, p.type.type)
            acc.set(rec, p.index, values[i])
            assertEquals(p.name, values[i], field.get(rec))
            assertEquals(values[i], acc.get(p.index, rec))
            // Writing a plain Any must fail with a cast error.
            assertThrows(ClassCastException::class.java) { acc.set(rec, p.index, Any()) }
            // Null is accepted only for nullable properties. For the others, any RuntimeException
            // passes, and the field must still hold the earlier value, as the next line checks.
            if (p.type.nullable) acc.set(rec, p.index, null) else assertThrows(RuntimeException::class.java) { acc.set(rec, p.index, null) }
            assertEquals(if (p.type.nullable) null else values[i], field.get(rec))
        }
        val n = d.properties.size
        // The first property's accessor stands in for all of them in the out-of-range check. Every
        // call here passes at least one value, so the list is never empty.
        @Suppress("UNCHECKED_CAST") val acc = d.properties[0].accessor as A
        // An index one past the last property, such as 3 for a three-property record, must throw
        // with the index alone as its message.
        assertEquals("$n", assertThrows(IndexOutOfBoundsException::class.java) { acc.set(rec, n, null) }.message)
        assertEquals("$n", assertThrows(IndexOutOfBoundsException::class.java) { acc.get(n, rec) }.message)
    }

    private fun rec(d: ClassDescriptor, vararg v: Any?) = check<RecordAccessor>(d, { t, i, x -> set(t, i, x) }, { i, t -> get(i, t) }, *v)
    private fun meta(d: ClassDescriptor, vararg v: Any?) =
        check<reflection.PropertyAccessor>(d, { t, i, x -> setProperty(t, i, x) }, { i, t -> getProperty(i, t) }, *v)
    /**
     * Identical to meta; both adapt reflection.PropertyAccessor.
     */
    private fun refl(d: ClassDescriptor, vararg v: Any?) =
        check<reflection.PropertyAccessor>(d, { t, i, x -> setProperty(t, i, x) }, { i, t -> getProperty(i, t) }, *v)
    private fun serial(d: ClassDescriptor, vararg v: Any?) =
        check<serialization.core.FieldAccessor>(d, { t, i, x -> setField(t, i, x) }, { i, t -> getField(i, t) }, *v)
    /**
     * e7.i exposes set as a and get as b.
     */
    private fun short(d: ClassDescriptor, vararg v: Any?) = check<e7.i>(d, { t, i, x -> a(t, i, x) }, { i, t -> b(i, t) }, *v)

    /**
     * A shared sample for the map-typed properties.
     */
    private val map = mapOf("k" to "v")

    @Test fun filesystemRecords() {
        rec(CreateOptionsAdapter.descriptor, true, true, true)
        // The Long slots get 1L, 2L and 3L, because a boxed Int would not equal a Long field value
        // and would also fail the cast.
        meta(DirectoryInfoSerializer.descriptor, true, "u", listOf("f"), "m", 1L, 2L, 3L)
        meta(DownloadOptionsSerializer.descriptor, map, true)
        meta(DownloadTaskOptionsSerializer.descriptor, map)
        meta(FileInfoSerializer.descriptor, true, "u", "m", 1L, 2L, 3L)
        rec(UploadTaskOptionsAdapter.descriptor, map, "PUT", UploadType.MULTIPART, "f", "text/plain", mapOf("p" to "q"))
        rec(UploadTaskResultAdapter.descriptor, "b", 201, map)
        rec(WatchEventPayloadAdapter.descriptor, WatchEventType.DELETED, "p", true, 7, "n", true)
        rec(WatchOptionsAdapter.descriptor, 5L, listOf("e"))
        meta(WriteOptionsSerializer.descriptor, EncodingType.BASE64, true)
    }

    @Test fun documentPickerRecords() {
        serial(DocumentInfoSerializer.descriptor, Uri.parse("content://d/1"), "n", "text/plain", 5L, 6L)
        serial(DocumentPickerOptionsSerializer.descriptor, true, listOf("*/*"), true)
        // A default DocumentInfo fills the list, which relies on its no-argument constructor.
        serial(DocumentPickerResultSerializer.descriptor, true, listOf(DocumentInfo()))
    }

    /**
     * check is called directly here without a named helper. 12f and 1.5f are Floats and 0xff is an
     * Int, and each must match its field's type.
     */
    @Test fun fontRecord() = check<reflection.PropertyAccessor>(
        RenderToImageOptionsDescriptor.descriptor, { t, i, x -> setProperty(t, i, x) }, { i, t -> getProperty(i, t) },
        "serif", 12f, 1.5f, 0xff
    )

    @Test fun cryptoRecords() {
        meta(CiphertextOptionsDefinition.definition, true, DataFormat.BASE64)
        // Each Either is built with one branch filled.
        meta(DecryptOptionsDefinition.definition, DataFormat.BASE64, Either<ByteArray, String>(byteArrayOf(1)))
        meta(EncryptOptionsDefinition.definition, EitherOfThree<String, ByteArray, Int>("n"), 8, Either<ByteArray, String>("a"))
        meta(SealedDataConfigDefinition.definition, 8, 4)
    }

    @Test fun webViewRecords() {
        refl(DomWebViewSourceProperties.descriptor, "https://a")
        refl(OnMessageEventProperties.descriptor, "t", "u", "d")
        refl(OnRenderProcessGoneEventProperties.descriptor, "u", "t", true)
        refl(ScrollToParamProperties.descriptor, 1.0, 2.0, true)
    }

    /**
     * The one Int property receives 50.
     */
    @Test fun savableRecord() = short(SavableBitmapOptionsProperties.descriptor, 50)

    /**
     * The list holds Pair values.
     */
    @Test fun fetchRecord() = short(
        NativeRequestInitDescriptor.descriptor, NativeRequestCredentials.OMIT, listOf("a" to "b"), "PUT", NativeRequestRedirect.MANUAL
    )
}
