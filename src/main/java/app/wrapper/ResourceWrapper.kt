/*
 * Wraps one untyped value whose real type depends on kind, and every method casts value to the
 * type it needs: an encoded-image map, a bitmap set, a product cache, a view, an insets
 * controller, a content-info builder, a decoder or a reflection container. Constructors set kind
 * and build value, several of them choosing an implementation from Build.VERSION.SDK_INT. A caller
 * may only use the methods that fit the kind it built, because a call on any other kind throws
 * ClassCastException at its cast. The encoded-image map methods synchronize on the wrapper itself
 * and hand out clones or close images as each method describes.
 */
package app.wrapper

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import annotations.AnnotationSet
import app.ContextHolder
import app.billing.BillingConnection
import billing.ProductEntryBuilder
import billing.ProductInfo
import billing.ProductQuery
import cache.CacheKey
import collections.CollectionSizes
import collections.EmptyCollection
import collections.ListOps
import compat.ContentBuilder
import compat.ContentCompat
import compat.ContentInfoWrapper
import compat.ImeHelper
import compat.InsetsController26
import compat.InsetsController30
import compat.InsetsController35
import compat.InsetsControllerBase
import compat.ShowImeRunnable
import decoders.DefaultDecoder
import decoding.DecodeException
import decoding.FormatDecoder
import descriptorimpl.ClassNode
import descriptorimpl.ConstructorNode
import descriptorimpl.ModuleNode
import descriptorimpl.PackageFragmentNode
import descriptorimpl.PackageViewNode
import descriptorimpl.PropertyGetterNode
import descriptorimpl.PropertyNode
import descriptorimpl.PropertySetterNode
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeAliasNode
import descriptorimpl.TypeParameterNode
import descriptorimpl.ValueParameterNode
import descriptors.ClassEntry
import descriptors.CopyBuilder
import descriptors.DeclarationOwner
import descriptors.DescriptorVisitor
import descriptors.FunctionNode
import descriptors.SubstitutionScope
import descriptors.Visibility
import factory.Dependency
import formats.ImageFormat
import formats.ImageFormats
import graph.NeighborProvider
import image.DecodedImage
import image.EncodedImageData
import image.ImageWithExtras
import image.QualityInfo
import image.StaticBitmapImage
import imaging.BitmapHandler
import imaging.BitmapProvider
import injection.Factory
import inputcontent.InputContentApi25
import inspect.IntrospectableData
import introspection.IntrospectionSource
import kinds.ValueKind
import logging.Logger
import mapping.ClassMapper
import names.Identifier
import options.DecodeOptions
import platform.PlatformDecoder
import pooling.ObjectPool
import products.ProductKey
import products.ProductQueryRequest
import products.ProductQueryResult
import references.LeakReporter
import references.Releaser
import references.SharedRef
import reflection.CallableContainer
import reflection.FunctionRef
import reflection.MutableProperty0Ref
import reflection.MutableProperty1Ref
import reflection.MutableProperty2Ref
import reflection.Property0Ref
import reflection.Property1Ref
import reflection.Property2Ref
import reflection.ReflectionError
import refs.CloseableRef
import stubs.StubFunctionDescriptor
import support.CompositeHandler
import types.TypeRef
import values.TypedSource
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

@Suppress("UNCHECKED_CAST")
class ResourceWrapper : LeakReporter, NeighborProvider, FormatDecoder, CopyBuilder, ObjectPool, TypedSource, DescriptorVisitor, Releaser, BitmapProvider, Factory, ContentBuilder, ContentCompat {
    // Selects which behaviour the shared methods use and what "value" holds
    @JvmField
    val kind: Int
    /**
     * Set by every constructor except the (kind, flag) one, which leaves it null; methods read it
     * through an unchecked cast.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kind 11 gets a concurrent map for the product methods, 15 an identity set for get(size) and
     * release, and 17 a HashMap for the encoded-image reference methods. Kind 24 gets a node
     * provider that receives this wrapper. Every other kind gets ResourceHelper(1).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> value = ConcurrentHashMap<Any, Any>()
            15 -> {
                // Identity semantics keep two distinct bitmaps apart even if Bitmap equality would
                // match them, so release removes exactly the instance that get(size) returned.
                value = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
            }
            17 -> value = HashMap<Any?, Any?>()
            // On API 26 and above the provider is NodeProviderApi26; below that it is
            // NodeProviderLegacy.
            24 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                value = NodeProviderApi26(this)
            } else {
                value = NodeProviderLegacy(this)
            }
            else -> value = ResourceHelper(1)
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds kind 2, which does not hold the tracker directly: value is a nested kind-1 wrapper
     * whose value is the tracker.
     */
    constructor(tracker: ReferenceLeakTracker) {
        kind = 2
        value = ResourceWrapper(1, tracker)
    }

    /**
     * On API 30 (R) and above, value is an ImeHelper tied to the view. Below that, value is a
     * nested kind-20 wrapper whose value is the view itself, which is the shape hideKeyboard and
     * requestFocusAndShowKeyboard expect.
     */
    constructor(view: View?) {
        kind = 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val helper = ImeHelper(20, view)
            helper.view = view
            value = helper
        } else {
            value = ResourceWrapper(20, view)
        }
    }

    /**
     * Wraps the view in a kind-21 wrapper first, then picks the controller by SDK in descending
     * order. API 35 and above uses InsetsController35, 30 to 34 uses InsetsController30, 26 to 29
     * uses InsetsController26, and anything older uses InsetsControllerBase.
     */
    constructor(window: Window?, view: View?) {
        kind = 22
        val controller = ResourceWrapper(view)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            value = InsetsController35(window, controller)
        } else if (sdk >= Build.VERSION_CODES.R) {
            value = InsetsController30(window, controller)
        } else if (sdk >= Build.VERSION_CODES.O) {
            value = InsetsController26(window, controller)
        } else {
            value = InsetsControllerBase(window, controller)
        }
    }

    constructor(introspectableData: IntrospectableData) {
        kind = 12
        value = introspectableData
    }

    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 25
        // From API 25 (N_MR1) the three values go to InputContentApi25; older devices get a
        // CompositeHandler built with selector 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            value = InputContentApi25(uri, description, linkUri)
        } else {
            value = CompositeHandler(uri, description, linkUri, 23)
        }
    }

    /**
     * Kind 19 holds a finished ContentInfo, which getFlags, getSource, getClip, getContentInfo and
     * toString read.
     */
    constructor(info: ContentInfo) {
        kind = 19
        value = info
    }

    /**
     * Kind 18 holds a mutable ContentInfo.Builder. The !! throws NullPointerException on a null
     * clip before the builder is created.
     */
    constructor(clip: ClipData?, source: Int) {
        kind = 18
        value = ContentInfo.Builder(clip!!, source)
    }

    /**
     * Copies every value and clears the map while holding the wrapper's monitor, then closes the
     * copies after the monitor is released. Null entries in the copy are skipped. The map is left
     * empty even if one of the close calls throws partway through.
     */
    fun closeAllReferences() {
        val references = synchronized(this) {
            val copy = ArrayList<Any?>((value as HashMap<Any?, Any?>).values)
            (value as HashMap<Any?, Any?>).clear()
            copy
        }
        var index = 0
        while (index < references.size) {
            val image = references[index] as EncodedImageData?
            if (image != null) {
                image.close()
            }
            index++
        }
    }

    /**
     * Returns null for every id; the argument is not read.
     */
    fun getBitmapPool(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * Returns null for any focus value.
     */
    fun getBitmapPoolUnused(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Nothing happens while no view is held.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            // The manager comes from the view's own context. Passing flags 0 asks for an
            // unconditional hide of the window the view's token belongs to.
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = view.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Works only when value is a View, as in the kind-20 wrapper; otherwise nothing happens.
     */
    fun requestFocusAndShowKeyboard() {
        val view = value as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                val rootView = view.rootView
                target = rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            // With nothing focused, the fallback is the window's android.R.id.content view, which
            // may also be null.
            if (target == null) {
                val rootView = view.rootView
                target = rootView.findViewById<View>(android.R.id.content)
            }
            // The show is posted to the target's queue rather than run now, and only while the
            // target's window has focus; without window focus the request is silently dropped.
            if (target != null && target.hasWindowFocus()) {
                target.post(ShowImeRunnable(target, 0))
            }
        }
    }

    // Drops the entry only when the stored image and the given one share the same bytes
    @Synchronized
    fun replaceReference(key: CacheKey, image: EncodedImageData) {
        // A closed or invalid image is rejected with IllegalArgumentException before the map is
        // read; a missing key returns without further work.
        if (!EncodedImageData.isValid(image)) {
            throw IllegalArgumentException()
        }
        val oldImage = (value as HashMap<Any?, Any?>)[key] as EncodedImageData? ?: return
        // Both references are clones so the identity check at the next step does not depend on the
        // images staying open; the finally block closes both clones whether or not the entry was
        // removed.
        val oldRef: CloseableRef? = CloseableRef.cloneOrNull(oldImage.bytesRef)
        val newRef: CloseableRef? = CloseableRef.cloneOrNull(image.bytesRef)
        try {
            // Compares the underlying objects by identity. For example, two EncodedImageData
            // wrapping the same buffer match and the entry is removed, while equal bytes in
            // different buffers do not match.
            if (oldRef == null || newRef == null || oldRef.get() !== newRef.get()) {
                return
            }
            (value as HashMap<Any?, Any?>).remove(key)
        } finally {
            CloseableRef.closeSafely(newRef)
            CloseableRef.closeSafely(oldRef)
            oldImage.close()
        }
        // Reached only after a removal, so the count is logged only when the map actually shrank.
        logReferenceCount()
    }

    /**
     * The removal happens under the monitor, but markRemoved and close run outside it. Because
     * close is in finally, the image is closed even if markRemoved throws. An absent key does
     * nothing.
     */
    fun removeReference(key: CacheKey) {
        val image = synchronized(this) {
            (value as HashMap<Any?, Any?>).remove(key) as EncodedImageData?
        }
        if (image == null) {
            return
        }
        try {
            image.markRemoved()
        } finally {
            image.close()
        }
    }

    /**
     * Returns the stub held in value, or null when nothing is held.
     */
    override fun buildDescriptor(): FunctionNode? {
        return value as StubFunctionDescriptor?
    }

    override fun build(): ContentInfoWrapper {
        // Finishes the kind-18 builder and wraps the resulting ContentInfo in a new kind-19
        // wrapper inside a ContentInfoWrapper.
        return ContentInfoWrapper(ResourceWrapper((value as ContentInfo.Builder).build()))
    }

    /**
     * Always reports MAP, whatever the kind.
     */
    override fun getValueType(): ValueKind {
        return ValueKind.MAP
    }

    /**
     * The data argument is ignored; every call builds a FunctionRef over the container in value.
     */
    override fun createDescriptor(descriptor: FunctionNode?, data: Any?): Any {
        return FunctionRef(value as CallableContainer, descriptor)
    }

    override fun decodeImage(image: EncodedImageData, length: Int, qualityInfo: QualityInfo?, options: DecodeOptions): DecodedImage? {
        // parseMetadata is called before each metadata read on the image, here and below, so every
        // property is read after parsing.
        image.parseMetadata()
        val format = image.imageFormat
        val decoder = value as DefaultDecoder
        val autoRotate = false
        val colorSpace: ColorSpace?
        if (autoRotate) {
            image.parseMetadata()
            colorSpace = image.colorSpace
        } else {
            colorSpace = null
        }
        // Formats are compared by identity against the shared ImageFormats instances, so a JPEG
        // format object that is not that instance falls through to the later checks.
        if (format === ImageFormats.JPEG) {
            val bitmapRef: CloseableRef? = (decoder.platformDecoder as PlatformDecoder).decode(image, options.config, length, colorSpace)
            try {
                // A null result from the platform decoder throws NullPointerException here; the
                // finally block still runs and closes the reference.
                bitmapRef!!
                image.parseMetadata()
                val rotationAngle = image.rotationAngle
                image.parseMetadata()
                val exifOrientation = image.exifOrientation
                val result: ImageWithExtras = StaticBitmapImage(bitmapRef, qualityInfo, rotationAngle, exifOrientation)
                // The rounded flag is added only when it is a supported extra, and it is written
                // as the autoRotate value, which is false in this method.
                if (ImageWithExtras.supportedExtras.contains("is_rounded")) {
                    result.extras.put("is_rounded", autoRotate)
                }
                return result
            } finally {
                // Closes this method's own reference in every case, including after
                // StaticBitmapImage has been built from it.
                CloseableRef.closeSafely(bitmapRef)
            }
        }
        if (format === ImageFormats.GIF) {
            image.parseMetadata()
            // Both dimensions must be known (not -1) before a GIF is decoded; otherwise
            // DecodeException is thrown. With valid sizes the GIF decoder is preferred, and the
            // static decoder is used when none is configured.
            if (image.width != -1) {
                image.parseMetadata()
                if (image.height != -1) {
                    val gifDecoder = decoder.gifDecoder as FormatDecoder?
                    if (gifDecoder != null) {
                        return gifDecoder.decodeImage(image, length, qualityInfo, options)
                    }
                    return decoder.decodeStaticImage(image, options)
                }
            }
            throw DecodeException("image width or height is incorrect", image)
        }
        // Animated WebP has no size check. It falls back to a static decode when no animated
        // decoder is set.
        if (format === ImageFormats.WEBP_ANIMATED) {
            val animatedWebpDecoder = decoder.animatedWebpDecoder as FormatDecoder?
            if (animatedWebpDecoder != null) {
                return animatedWebpDecoder.decodeImage(image, length, qualityInfo, options)
            }
            return decoder.decodeStaticImage(image, options)
        }
        // Binary XML has no static fallback: without an XML decoder the method returns null rather
        // than throwing.
        if (format === ImageFormats.BINARY_XML) {
            val xmlDecoder = decoder.xmlDecoder as FormatDecoder?
            if (xmlDecoder != null) {
                return xmlDecoder.decodeImage(image, length, qualityInfo, options)
            }
            return null
        }
        if (format === ImageFormat.UNKNOWN) {
            throw DecodeException("unknown image format", image)
        }
        // Every remaining known format, such as PNG, goes through the static decoder with only the
        // options.
        return decoder.decodeStaticImage(image, options)
    }

    /**
     * A null input returns null; otherwise the source and the IntrospectableData held in value are
     * passed to the external V function, and its result is returned as is.
     */
    override fun encodeNativeImage(input: Any?): Any? {
        val source = input as IntrospectionSource?
        if (source != null) {
            return com.facebook.imagepipeline.nativecode.c_2.V(source, value as IntrospectableData)
        }
        return null
    }

    override fun get(size: Int): Any {
        // Height is ceil(size / 2) at width 1, and RGB_565 uses 2 bytes per pixel, so the bitmap
        // is about size bytes. For example, size 7 gives height 4, which is 8 bytes. Each bitmap
        // is recorded in the identity set so release can drop it.
        val bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (value as MutableSet<Bitmap>).add(bitmap)
        return bitmap
    }

    /**
     * Each call builds a new CompositeHandler from the held context, a fresh Dependency(4) and a
     * fresh ResourceHelper(3), with selector 11.
     */
    override fun get(): Any {
        val context = (value as ContextHolder).context
        val dependency = Dependency(4)
        val helper = ResourceHelper(3)
        return CompositeHandler(context, dependency, helper, 11)
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Walks the direct supertypes of a ClassEntry in order. For each one it takes the original of
     * the classifier and keeps it only if that original is a ClassEntry, replacing it with the
     * mapper's result when the mapper returns non-null. Supertypes whose classifier is null or not
     * a class, such as type parameters, are skipped.
     */
    override fun getSupertypesOf(current: Any?): Iterable<*> {
        val mapper = value as ClassMapper
        val supertypes = (current as ClassEntry).getTypeConstructor().supertypes
        val result = ArrayList<ClassEntry>()
        for (supertype in supertypes) {
            val classifier = supertype.typeConstructor().classifier()
            var mapped: ClassEntry? = null
            val original = if (classifier != null) classifier.original() else null
            val classEntry = if (original is ClassEntry) original else null
            if (classEntry != null) {
                mapped = mapper.map(classEntry)
                if (mapped == null) {
                    mapped = classEntry
                }
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * Looks up by the pair of id and type, so the same id cached under a different type, or under
     * a null type, is a miss and returns null.
     */
    fun getProductDetails(productId: String, productType: String?): ProductInfo? {
        return (value as ConcurrentHashMap<Any, Any>)[ProductKey(productId, productType)] as ProductInfo?
    }

    /**
     * Entries are written one by one into the concurrent map; a later entry with an equal key
     * overwrites an earlier one, and an empty collection changes nothing.
     */
    fun cacheProductDetails(details: Collection<ProductInfo>) {
        for (productDetails in details) {
            val cache = value as MutableMap<Any, Any>
            val productId = productDetails.productId
            val productType = productDetails.productType
            cache[ProductKey(productId, productType)] = productDetails
        }
    }

    /**
     * Holds the wrapper's monitor and then the image's own monitor, so the validity check and the
     * clone cannot interleave with another thread locking that image. A valid entry returns a
     * clone the caller must close. An invalid one is evicted and logged with identity hashes, and
     * null is returned.
     */
    @Synchronized
    fun getCachedReference(key: CacheKey): EncodedImageData? {
        val image = (value as HashMap<Any?, Any?>)[key] as EncodedImageData?
        if (image != null) {
            synchronized(image) {
                if (EncodedImageData.isValid(image)) {
                    return EncodedImageData.cloneOrNull(image)
                }
                (value as HashMap<Any?, Any?>).remove(key)
                val args = arrayOf<Any?>(System.identityHashCode(image), key.name, System.identityHashCode(key))
                Logger.warn(ResourceWrapper::class.java, "Found closed reference %d for key %s (%d)", args)
            }
            return null
        }
        return image
    }

    /**
     * Awaits queryProductsAsync and unwraps productDetails; for an empty id list that is the
     * shared empty collection.
     */
    suspend fun queryProductsSuspend(connection: BillingConnection, productIds: ArrayList<String>, productType: String?, executor: CompositeHandler): Any? {
        return (queryProductsAsync(connection, productIds, productType, executor) as ProductQueryResult).productDetails
    }

    suspend fun queryProductsAsync(connection: BillingConnection, productIds: List<String>, productType: String?, executor: CompositeHandler): Any? {
        // Empty input returns an empty result at once and never touches the connection or
        // executor.
        if (productIds.isEmpty()) {
            val empty = EmptyCollection.INSTANCE
            return ProductQueryResult(empty, empty)
        }
        // One product entry is built per id in the normalized list, and every entry shares the
        // same productType, which may be null.
        val uniqueIds = ListOps.normalized(productIds)
        val products = ArrayList<Any?>(CollectionSizes.sizeOf(uniqueIds))
        for (id in uniqueIds) {
            val builder = ProductEntryBuilder()
            builder.productId = id as String
            builder.productType = productType
            products.add(builder.build())
        }
        val queryBuilder = ProductQuery()
        queryBuilder.setProductList(products)
        // Throws IllegalArgumentException when setProductList left the list null, before any
        // request is sent.
        if (queryBuilder.productList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val query = ProductQuery(queryBuilder)
        // The request carries both the normalized ids and the caller's original list, along with
        // this wrapper, and the executor's result is returned unchanged.
        return executor.execute(connection, ProductQueryRequest(connection, query, uniqueIds, productType, productIds, this))
    }

    @Synchronized
    fun logReferenceCount() {
        Logger.verbose("Count = %d", (value as HashMap<Any?, Any?>).size, ResourceWrapper::class.java)
    }

    /**
     * Handles no action: the result is false for every id, action and bundle.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Kind 14 passes the bitmap to the held handler and recycles it in finally, so it is recycled
     * even if the handler throws. Every other kind removes the bitmap from the identity set filled
     * by get(size) before recycling it.
     */
    override fun release(value: Any?) {
        when (kind) {
            14 -> {
                val bitmap = value as Bitmap
                try {
                    (this.value as BitmapHandler).handle(bitmap)
                } finally {
                    bitmap.recycle()
                }
            }
            else -> {
                val bitmap = value as Bitmap
                (this.value as MutableSet<Bitmap>).remove(bitmap)
                bitmap.recycle()
            }
        }
    }

    /**
     * Only checks the cast: it throws ClassCastException unless value is a ReferenceLeakTracker.
     */
    override fun checkTracker() {
        value as ReferenceLeakTracker
    }

    /**
     * Does the same cast check, then logs the wrapper's and the reference's identity hashes in
     * hex. The message also carries the referenced value's class name, or a fixed placeholder when
     * the value is null, and the stack trace, or an empty string when no throwable is given.
     */
    override fun reportUnclosedReference(reference: SharedRef, throwable: Throwable?) {
        value as ReferenceLeakTracker
        val referencedValue = reference.get()
        val typeName: String
        if (referencedValue != null) {
            typeName = referencedValue.javaClass.name
        } else {
            typeName = "<value is null>"
        }
        val stackTrace: String
        if (throwable == null) {
            stackTrace = ""
        } else {
            stackTrace = Log.getStackTraceString(throwable)
        }
        Logger.warnWithTag("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", System.identityHashCode(this), System.identityHashCode(reference), typeName, stackTrace)
    }

    /**
     * The setters mutate the kind-18 builder in place and affect the ContentInfo that a later
     * build call produces.
     */
    override fun setExtras(extras: Bundle?) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

    override fun setFlags(flags: Int) {
        (value as ContentInfo.Builder).setFlags(flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(linkUri)
    }

    /**
     * value must be a ReentrantLock, which only the (kind, value) constructor can supply; each
     * lock must be matched by an unlock on the same thread.
     */
    override fun lock() {
        (value as ReentrantLock).lock()
    }

    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    /**
     * Only kind 19 prints the wrapped ContentInfo inside the compat prefix; every other kind uses
     * the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            19 -> return "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Package, receiver, class, type-parameter, value-parameter, module and type-alias descriptors
     * produce no reference, and each returns null.
     */
    override fun visitPackageFragment(descriptor: PackageFragmentNode?, data: Any?): Any? {
        return null
    }

    override fun visitPackageView(descriptor: PackageViewNode?, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameter?, data: Any?): Any? {
        return null
    }

    override fun visitClass(descriptor: ClassNode?, data: Any?): Any? {
        return null
    }

    override fun visitTypeParameter(descriptor: TypeParameterNode?, data: Any?): Any? {
        return null
    }

    override fun visitValueParameter(descriptor: ValueParameterNode?, data: Any?): Any? {
        return null
    }

    override fun visitModule(descriptor: ModuleNode?, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasNode?, data: Any?): Any? {
        return null
    }

    /**
     * Constructors and property accessors are all turned into FunctionRef through
     * createDescriptor.
     */
    override fun visitConstructor(descriptor: ConstructorNode?, data: Any?): Any? {
        return createDescriptor(descriptor, data)
    }

    override fun visitPropertyGetter(descriptor: PropertyGetterNode?, data: Any?): Any? {
        return createDescriptor(descriptor, data)
    }

    override fun visitPropertySetter(descriptor: PropertySetterNode?, data: Any?): Any? {
        return createDescriptor(descriptor, data)
    }

    override fun visitProperty(descriptor: PropertyNode, data: Any?): Any {
        val container = value as CallableContainer
        // Number of receivers decides the property arity
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) + (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        // The choice of reference class depends on two things: mutability picks the Mutable class,
        // and the receiver count picks the arity. For example, an extension property declared
        // inside a class has both receivers, so a var of that shape yields MutableProperty2Ref and
        // a val yields Property2Ref.
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return MutableProperty0Ref(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutableProperty1Ref(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutableProperty2Ref(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Property0Ref(container, descriptor)
            }
            if (receiverCount == 1) {
                return Property1Ref(container, descriptor)
            }
            if (receiverCount == 2) {
                return Property2Ref(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: " + descriptor, 0)
    }

    /**
     * Every with call from here on ignores its argument and returns this same wrapper, so a chain
     * of them followed by buildDescriptor yields the stub held in value unchanged.
     */
    override fun withAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder {
        return this
    }

    override fun withCompanion(): CopyBuilder {
        return this
    }

    override fun withConstants(): CopyBuilder {
        return this
    }

    override fun withContextReceivers(parameters: List<*>?): CopyBuilder {
        return this
    }

    override fun withDefault(): CopyBuilder {
        return this
    }

    override fun withExtensions(): CopyBuilder {
        return this
    }

    override fun withInnerClasses(): CopyBuilder {
        return this
    }

    override fun withKind(kind: Int): CopyBuilder {
        return this
    }

    override fun withName(name: Identifier): CopyBuilder {
        return this
    }

    override fun withNothing(): CopyBuilder {
        return this
    }

    override fun withOwner(owner: DeclarationOwner): CopyBuilder {
        return this
    }

    override fun withSuperTypes(): CopyBuilder {
        return this
    }

    override fun withType(type: TypeRef): CopyBuilder {
        return this
    }

    override fun withTypeArgument(parameter: ReceiverParameter?): CopyBuilder {
        return this
    }

    override fun withVisibility(visibility: Visibility): CopyBuilder {
        return this
    }

    override fun withVisibilityScope(scope: SubstitutionScope?): CopyBuilder {
        return this
    }
}
