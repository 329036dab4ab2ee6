/*
 * Tests ResourceWrapper, whose constructor arguments decide its role: an integer kind plus a
 * payload, or payloads alone. Roles covered are staging cache, image decoder, bitmap pool,
 * keyboard helper, content info builder, product cache, reflection visitor, leak reporter, lock
 * wrapper, image encoder and accessibility provider. The fixtures let the tests watch resource
 * lifetimes: releaser records every value a CloseableRef hands back, image() wraps raw bytes
 * through it, and logs() reads a tag's ShadowLog messages.
 */
package app.wrapper

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import accessibility.NodeProviderApi26
import app.billing.BillingConnection
import billing.ProductInfo
import cache.CacheKey
import collections.EmptyCollection
import com.facebook.imagepipeline.nativecode.c_2.V
import compat.ImeHelper
import compat.InsetsController35
import decoders.DefaultDecoder
import decoding.DecodeException
import decoding.FormatDecoder
import descriptorimpl.ClassNode
import descriptorimpl.ConstructorNode
import descriptorimpl.PropertyNode
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeParameterNode
import descriptors.ClassEntry
import image.DecodedImage
import image.EncodedImageData
import image.QualityInfo
import image.StaticBitmapImage
import inputcontent.InputContentApi25
import inspect.IntrospectableData
import introspection.IntrospectionSource
import kotlinx.coroutines.runBlocking
import mapping.ClassMapper
import options.DecodeOptions
import platform.PlatformDecoder
import products.ProductQueryResult
import reflection.CallableContainer
import reflection.FunctionRef
import reflection.MutableProperty0Ref
import reflection.MutableProperty1Ref
import reflection.MutableProperty2Ref
import reflection.Property0Ref
import reflection.Property1Ref
import reflection.Property2Ref
import references.Releaser
import references.SharedRef
import refs.CloseableRef
import support.CompositeHandler
import types.TypeRef
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.InvalidParameterException
import java.util.concurrent.locks.ReentrantLock
import javax.imageio.ImageIO

@Suppress("UNCHECKED_CAST")
@RunWith(org.robolectric.RobolectricTestRunner::class)
class ResourceWrapperTest {
    /**
     * Collects released values so tests can assert what was freed and when.
     */
    private val released = ArrayList<Any?>()
    private val releaser = Releaser { released.add(it) }

    /**
     * Each Int becomes one byte, so image(1) is a one-byte array whose first byte identifies it
     * later in released.
     */
    private fun image(vararg bytes: Int) = EncodedImageData(CloseableRef.of(ByteArray(bytes.size) { bytes[it].toByte() }, releaser))

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun stagingCacheClonesDropsClosedReplacesRemovesAndClosesAll() {
        // Kind 17 is the staging cache. Its value is the backing HashMap, which the test fills
        // directly.
        val cache = ResourceWrapper(17)
        val map = cache.value as HashMap<Any?, Any?>
        val (a, b, c, d) = listOf("a", "b", "c", "d").map { CacheKey(it) }
        val stored = image(1)
        val closed = image(2).also { it.close() }
        val same = image(3)
        val kept = image(4)
        map[a] = stored; map[b] = closed; map[c] = same; map[d] = kept

        // A lookup with an equal but distinct key returns a clone that shares the stored byte
        // array.
        val clone = cache.getCachedReference(CacheKey("a"))!!
        assertSame(stored.bytesRef!!.get(), clone.bytesRef!!.get())
        // A closed entry reads as null, is removed from the map and is logged as a closed
        // reference. A missing key also reads as null.
        assertNull(cache.getCachedReference(b))
        assertNull(cache.getCachedReference(CacheKey("none")))
        assertFalse(map.containsKey(b))
        assertTrue(logs("ResourceWrapper")[0].startsWith("Found closed reference"))

        // Replacing c with a clone of its own entry removes c and logs the remaining count: a and
        // d, so 2. Replacing d with different data keeps d, and a closed replacement throws.
        cache.replaceReference(c, EncodedImageData.cloneOrNull(same)!!)
        assertFalse(map.containsKey(c))
        assertEquals("Count = 2", logs("ResourceWrapper").last())
        cache.replaceReference(d, image(4))
        assertTrue(map.containsKey(d))
        assertThrows(IllegalArgumentException::class.java) { cache.replaceReference(d, closed) }

        // Removing a marks the stored entry removed and invalidates it. The earlier clone stays
        // valid because it holds its own reference.
        cache.removeReference(a)
        assertTrue(stored.removed)
        assertFalse(EncodedImageData.isValid(stored))
        assertTrue(EncodedImageData.isValid(clone))
        map[a] = clone
        // closeAllReferences empties the map and invalidates each entry. The bytes behind image(1)
        // are released once no reference remains.
        cache.closeAllReferences()
        assertTrue(map.isEmpty())
        assertFalse(EncodedImageData.isValid(clone))
        assertTrue(released.any { (it as ByteArray)[0] == 1.toByte() })
    }

    @Test
    fun decodeImageByFormat() {
        val out = ByteArrayOutputStream()
        // A 3 by 2 JPEG written with ImageIO is decoded through the platform decoder.
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "jpg", out)
        val jpeg = EncodedImageData(CloseableRef.of(out.toByteArray(), releaser))
        val gifResult = StaticBitmapImage(CloseableRef.of(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), releaser), null, 0, 0)
        val gif = object : FormatDecoder {
            override fun decodeImage(image: EncodedImageData, length: Int, qualityInfo: QualityInfo?, options: DecodeOptions): DecodedImage = gifResult
        }
        val decoder = ResourceWrapper(0, DefaultDecoder(PlatformDecoder(releaser), gif, null, null))
        val options = DecodeOptions(Bitmap.Config.RGB_565)

        // The decoded bitmap stays unreleased until the result is closed, and is then released
        // exactly once.
        val result = decoder.decodeImage(jpeg, out.size(), null, options) as StaticBitmapImage
        val bitmap = result.bitmapRef.get() as Bitmap
        assertEquals(3, bitmap.width)
        assertEquals(false, result.extras["is_rounded"])
        assertTrue(released.isEmpty())
        result.close()
        assertSame(bitmap, released.single())
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val decoded = decoder.decodeImage(EncodedImageData(CloseableRef.of(png.toByteArray(), releaser)), png.size(), null, options) as StaticBitmapImage
        assertEquals(listOf(4, 5), (decoded.bitmapRef.get() as Bitmap).let { listOf(it.width, it.height) })

        // These ten bytes go to the gif decoder, and its result is returned as is. The same first
        // six bytes alone fail with the width/height message and carry the input image. Four other
        // bytes give null, and three unrecognised bytes fail as an unknown format.
        assertSame(gifResult, decoder.decodeImage(image(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 2, 0, 3, 0), 10, null, options))
        val unsized = image(0x47, 0x49, 0x46, 0x38, 0x39, 0x61)
        val e = assertThrows(DecodeException::class.java) { decoder.decodeImage(unsized, 6, null, options) }
        assertEquals("image width or height is incorrect", e.message)
        assertSame(unsized, e.image)
        assertNull(decoder.decodeImage(image(3, 0, 8, 0), 4, null, options))
        val unknown = assertThrows(DecodeException::class.java) { decoder.decodeImage(image(1, 2, 3), 3, null, options) }
        assertEquals("unknown image format", unknown.message)
    }

    @Test
    fun bitmapPoolTracksAndReleases() {
        // Kind 15 is a pool whose value is the set of bitmaps it has handed out, and each get adds
        // to that set. get(7) yields a bitmap 4 high using 8 bytes.
        val pool = ResourceWrapper(15)
        val tracked = pool.value as MutableSet<Bitmap>
        val bitmap = pool.get(7) as Bitmap
        pool.get(2)
        assertEquals(4, bitmap.height)
        assertEquals(8, bitmap.byteCount)
        assertEquals(2, tracked.size)
        // Releasing a bitmap removes it from the set and recycles it.
        pool.release(bitmap)
        assertEquals(1, tracked.size)
        assertTrue(bitmap.isRecycled)

        val handled = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        // Kind 14 passes the bitmap to a handler. Even when the handler throws, the bitmap ends up
        // recycled.
        val handler = ResourceWrapper(14, imaging.BitmapHandler { throw IllegalStateException() })
        assertThrows(IllegalStateException::class.java) { handler.release(handled) }
        assertTrue(handled.isRecycled)
    }

    @Test
    fun keyboardShowsAndHidesOnFocusedEditText() {
        // The window is given focus so the IME can show for the EditText.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        val ime = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        val keyboard = ResourceWrapper(20, edit)
        keyboard.requestFocusAndShowKeyboard()
        // The idle lets any work posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(edit.isFocused)
        assertTrue(ime.isSoftInputVisible)
        keyboard.hideKeyboard()
        assertFalse(ime.isSoftInputVisible)
        // The single-view form wraps an ImeHelper. Adding a window gives an InsetsController35.
        assertTrue(ResourceWrapper(edit).value is ImeHelper)
        assertTrue(ResourceWrapper(activity.window, edit).value is InsetsController35)
    }

    @Test
    fun contentInfoCompatAndInputContent() {
        val clip = ClipData.newPlainText("label", "text")
        val builder = ResourceWrapper(clip, ContentInfo.SOURCE_CLIPBOARD)
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        builder.setLinkUri(Uri.parse("https://example.org"))
        builder.setExtras(Bundle())
        val info = builder.build()
        // The built compat info returns the flags, source and clip set on the builder, and its
        // toString embeds the platform ContentInfo's own text.
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.compat.getFlags())
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.compat.getSource())
        assertSame(clip, info.compat.getClip())
        assertTrue(info.compat.toString().startsWith("ContentInfoCompat{ContentInfo{"))

        val uri = Uri.parse("content://images/1")
        val description = ClipDescription("image", arrayOf("image/png"))
        // A content Uri is kept as given, while a file Uri is rejected with
        // InvalidParameterException.
        assertSame(uri, (ResourceWrapper(uri, description, null).value as InputContentApi25).info.contentUri)
        assertThrows(InvalidParameterException::class.java) { ResourceWrapper(Uri.parse("file:///x"), description, null) }
    }

    @Test
    fun productQueriesAndDetailsCache() = runBlocking {
        val cache = ResourceWrapper(11)
        // Kind 11 caches product details. The handler comes from kind 0 on the application
        // context.
        val executor = ResourceWrapper(0, app.ContextHolder(RuntimeEnvironment.getApplication())).get() as CompositeHandler
        val connection = BillingConnection()
        // An empty id list returns the shared EmptyCollection for both lists.
        val empty = cache.queryProductsAsync(connection, emptyList(), "inapp", executor) as ProductQueryResult
        assertSame(EmptyCollection.INSTANCE, empty.productDetails)
        assertSame(empty.productDetails, empty.unfetchedProducts)

        // Duplicate ids collapse in first-seen order, so a, b, a gives a, b. Both stay unfetched
        // with this connection, and the suspend form returns an empty list.
        val ids = arrayListOf("a", "b", "a")
        val result = cache.queryProductsAsync(connection, ids, "inapp", executor) as ProductQueryResult
        assertTrue(result.productDetails.isEmpty())
        assertEquals(listOf("a", "b"), result.unfetchedProducts.map { (it as ProductInfo).productId })
        assertEquals(emptyList<Any>(), cache.queryProductsSuspend(connection, ids, "inapp", executor))

        val later = ProductInfo("a", "inapp")
        val untyped = ProductInfo("a", null)
        // Entries are keyed by id and type. The later a/inapp replaces the earlier one, the
        // null-type entry is kept separately, and an uncached type reads null.
        cache.cacheProductDetails(listOf(ProductInfo("a", "inapp"), untyped, later))
        assertSame(later, cache.getProductDetails("a", "inapp"))
        assertSame(untyped, cache.getProductDetails("a", null))
        assertNull(cache.getProductDetails("a", "subs"))
    }

    @Test
    fun visitorMakesRefsAndSupertypesAreMapped() {
        val container = CallableContainer()
        val visitor = ResourceWrapper(0, container)
        val r = ReceiverParameter()
        val expected = mapOf(
            PropertyNode(null, null, false) to Property0Ref::class.java,
            PropertyNode(r, null, false) to Property1Ref::class.java,
            PropertyNode(r, r, false) to Property2Ref::class.java,
            PropertyNode(null, null, true) to MutableProperty0Ref::class.java,
            PropertyNode(null, r, true) to MutableProperty1Ref::class.java,
            PropertyNode(r, r, true) to MutableProperty2Ref::class.java,
        )
        for ((node, type) in expected) {
            // The number of non-null receivers gives the ref's arity of 0, 1 or 2, and the flag
            // picks the mutable variant. For example, (null, r, true) gives MutableProperty1Ref.
            assertEquals(type, visitor.visitProperty(node, null).javaClass)
        }
        val constructor = ConstructorNode()
        // A constructor becomes a FunctionRef bound to its descriptor and the container, while a
        // class yields null.
        val function = visitor.visitConstructor(constructor, null) as FunctionRef
        assertSame(constructor, function.descriptor)
        assertSame(container, function.container)
        assertNull(visitor.visitClass(ClassNode(), null))

        val mapped = ClassEntry(emptyList())
        val target = ClassEntry(emptyList())
        val plain = ClassEntry(emptyList())
        val entry = ClassEntry(listOf(TypeRef(null), TypeRef(mapped), TypeRef(TypeParameterNode()), TypeRef(plain)))
        val mapper = ResourceWrapper(0, ClassMapper(mapOf(mapped to target)))
        // Null type refs and type-parameter refs are skipped. mapped is replaced by target through
        // ClassMapper, plain passes through, and order is kept.
        assertEquals(listOf(target, plain), mapper.getSupertypesOf(entry).toList())
    }

    @Test
    fun leakReportLockNativeImageAndNodeProvider() {
        // Kind 1 logs leaks under the Fresco tag with the value's class and stack. A deleted ref
        // shows <value is null> and an empty stack.
        val reporter = ResourceWrapper(1, ReferenceLeakTracker())
        reporter.reportUnclosedReference(SharedRef("x", releaser), Throwable("trace"))
        val gone = SharedRef(StringBuilder(), releaser)
        gone.deleteRef()
        reporter.reportUnclosedReference(gone, null)
        val report = logs("Fresco")
        assertTrue(report[0].contains("(type = java.lang.String).\nStack:\njava.lang.Throwable: trace"))
        assertTrue(report[1].startsWith("Finalized without closing: "))
        assertTrue(report[1].endsWith("(type = <value is null>).\nStack:\n"))
        // checkTracker on a payload that is not a ReferenceLeakTracker throws ClassCastException.
        assertThrows(ClassCastException::class.java) { ResourceWrapper(1, "x").checkTracker() }

        // Kind 0 on a ReentrantLock forwards lock and unlock, so an extra unlock fails as the lock
        // itself would.
        val lock = ResourceWrapper(0, ReentrantLock())
        lock.lock()
        assertTrue((lock.value as ReentrantLock).isHeldByCurrentThread)
        lock.unlock()
        assertThrows(IllegalMonitorStateException::class.java) { lock.unlock() }

        val data = object : IntrospectableData {}
        val source = object : IntrospectionSource {}
        val encoder = ResourceWrapper(data)
        // A null source gives null. Otherwise the result is a V whose source and data are the
        // arguments.
        assertNull(encoder.encodeNativeImage(null))
        val encoded = encoder.encodeNativeImage(source) as V
        assertSame(source, encoded.source)
        assertSame(data, encoded.data)

        // Kind 24 gives a NodeProviderApi26 that creates no node for id 0 and performs no action.
        val provider = ResourceWrapper(24).value as AccessibilityNodeProvider
        assertTrue(provider is NodeProviderApi26)
        assertNull(provider.createAccessibilityNodeInfo(0))
        assertFalse(provider.performAction(0, 1, null))
    }
}
