/*
 * Covers the roles of ReferenceHolder, each picked by its constructor arguments: a
 * billing-override call over a binder, a ring of apk paths, a one-frame bitmap cache, a sheet
 * state setter, a pooled stream copy, a dialog builder, a list check, recovery strategies, a task
 * heap and a capped pool.
 */
package app.billing

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.internal.play_billing.g_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.AlertParams
import memory.BytePool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pools.PooledEntry
import recovery.RecoveryStrategy
import refs.CloseableRef
import scheduling.ScheduledTask
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class ReferenceHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun billingOverrideSendsRequestNameAndCallbackAnswerReturns() {
        val sent = mutableListOf<String?>()
        // The service checks the token, records both strings, then answers the callback with how
        // many strings it has recorded.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService")
                sent += data.readString()
                sent += data.readString()
                val callback = data.readStrongBinder()
                val answer = Parcel.obtain()
                answer.writeInterfaceToken(callback.interfaceDescriptor!!)
                answer.writeInt(sent.size)
                callback.transact(1, answer, null, 0)
                answer.recycle()
                return true
            }
        }
        val client = BillingClientImpl(app).apply { overrideService = g_2(service) }
        val answers = mutableListOf<Int>()
        // Kind 4 returns the name of the call it made, while the answer arrives through the
        // lambda.
        assertEquals("billingOverrideService.getBillingOverride", ReferenceHolder(4, client).getBillingOverride { answers += it })
        ReferenceHolder(9, client).getBillingOverride { answers += it }
        // Without an override service, kind 2 sends nothing yet still answers 0.
        client.overrideService = null
        ReferenceHolder(2, client).getBillingOverride { answers += it }
        // Each call sends the package name, then the request name; answers 2 and 4 are the running
        // string counts.
        assertEquals(listOf(app.packageName, "CONSUME_ASYNC", app.packageName, "QUERY_PRODUCT_DETAILS_ASYNC"), sent)
        assertEquals(listOf(2, 4, 0), answers)
    }

    @Test
    fun baseApkPathsKeepARingOfFiveLoggedNewestFirst() {
        val ring = ReferenceHolder(12)
        (1..6).forEach { assertTrue(ring.addBaseApkPath("/p$it")) }
        assertFalse(ring.addBaseApkPath("/p6"))
        val sb = StringBuilder()
        ring.appendRecordedPaths(sb)
        // The count covers all six paths, but the list shows only /p6 down to /p2, each marked
        // missing.
        assertEquals("Previously recorded 6 base apk paths. Most recent ones:" +
            (6 downTo 2).joinToString("") { "\n/p$it (does not exist)" }, sb.toString())
    }

    @Test
    fun frameCacheHoldsTheLastFramesRef() {
        var released = 0
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val ref = CloseableRef(bitmap) { released++ }
        val cache = ReferenceHolder()
        cache.set(3, ref)
        cache.set(5, ref)
        // Closing the caller's ref frees nothing while the cache still holds a reference.
        ref.close()
        assertTrue(cache.isValidFor(3))
        // Both sets used the same ref, yet only frame 3 matches.
        assertNull(cache.getBitmapIfMatches(5))
        // A ref handed out on a match belongs to the caller, who must close it.
        cache.getBitmapIfMatches(3)!!.close()
        // takeBitmap moves the cache's reference out: the cache stops matching, yet nothing is
        // released.
        val taken = cache.takeBitmap()!!
        assertSame(bitmap, taken.get())
        assertFalse(cache.isValidFor(3))
        assertEquals(0, released)
        taken.close()
        // Closing the taken ref drops the last count and runs the releaser once.
        assertEquals(1, released)
        CloseableRef(bitmap) { released++ }.also { cache.set(1, it) }.close()
        // clear drops the cache's reference, the last one left, so the second bitmap ref is
        // released.
        cache.clear()
        assertEquals(2, released)
    }

    @Test
    fun performSetsTheBottomSheetState() {
        val sheet = BottomSheetBehavior()
        // Kind 3 sets that state on the sheet and reports the action as handled.
        assertTrue(ReferenceHolder(3, sheet).perform(View(app)))
        assertEquals(3, sheet.state)
    }

    @Test
    fun copyStreamReturnsThePooledBufferEvenWhenReadingFails() {
        val pool = BytePool()
        val buffer = pool.get(4)
        pool.release(buffer)
        val out = ByteArrayOutputStream()
        // Kind 4 copies all of the input to out through a buffer from the pool.
        ReferenceHolder(4, pool).copyStream("hello world".byteInputStream(), out)
        assertEquals("hello world", out.toString())
        val failing = object : InputStream() {
            override fun read(): Int = throw IOException()
        }
        assertThrows(IOException::class.java) { ReferenceHolder(4, pool).copyStream(failing, out) }
        // The same buffer is back after the failed copy, so it is released even when reading
        // throws.
        assertSame(buffer, pool.get(4))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    @Test
    fun builtDialogShowsTitleMessageButtonsAndItems() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = ReferenceHolder(activity)
        val clicked = mutableListOf<Int>()
        (holder.holder as AlertParams).apply {
            title = "Title"; message = "Message"; positiveText = "Yes"; negativeText = "No"; neutralText = "Later"
            items = arrayOf("One", "Two"); isSingleChoice = true; checkedItem = 1
            onClickListener = DialogInterface.OnClickListener { _, which -> clicked += which }
        }
        val dialog = holder.build()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Title", "Message", "One", "Two", "Yes", "No", "Later"), texts(dialog.window!!.decorView))
        val list = dialog.controller.listView
        assertEquals(1, list.checkedItemPosition)
        // Clicking item 0 passes which 0 to the listener and leaves the dialog showing.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals(listOf(0), clicked)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun dialogWithoutItemsHasNoList() {
        val holder = ReferenceHolder(Robolectric.buildActivity(Activity::class.java).setup().get())
        (holder.holder as AlertParams).message = "Only"
        val dialog = holder.build()
        dialog.show()
        // With no items the dialog has no list view and shows only the message.
        assertNull(dialog.controller.listView)
        assertEquals(listOf("Only"), texts(dialog.window!!.decorView))
    }

    @Test
    fun hasNextAnswersOverTheHeldList() {
        // Kind 0 without a list has no next element; with a one-element list it has one.
        assertFalse(ReferenceHolder(0).hasNext())
        assertTrue(ReferenceHolder(0, listOf("a")).hasNext())
    }

    @Test
    fun tryLoadLibraryTriesEachStrategyOnce() {
        val tried = mutableListOf<Int>()
        val holder = ReferenceHolder(0, arrayOf(RecoveryStrategy { _, _ -> tried += 0; false },
            RecoveryStrategy { _, _ -> tried += 1; true }))
        assertTrue(holder.tryLoadLibrary(UnsatisfiedLinkError(), arrayOf()))
        // The second call tries neither strategy again and fails, so each strategy runs at most
        // once.
        assertFalse(holder.tryLoadLibrary(UnsatisfiedLinkError(), arrayOf()))
        assertEquals(listOf(0, 1), tried)
    }

    @Test
    fun scheduledTaskHeapKeepsTheEarliestAtTheRootAfterRemoves() {
        val heap = ReferenceHolder(0, arrayOfNulls<ScheduledTask>(8))
        val tasks = listOf(10L, 50, 20, 60, 70, 25, 30).map { ScheduledTask(it) }
        // Each insert grows index first, then sifts the task up from that new last slot.
        tasks.forEach { heap.index++; heap.siftUp(heap.index, it) }
        @Suppress("UNCHECKED_CAST") val slots = heap.holder as Array<ScheduledTask?>
        // Removing the task due at 60 resets its heapIndex to -1; removing it again throws.
        heap.remove(tasks[3])
        assertEquals(-1, tasks[3].heapIndex)
        assertThrows(IllegalArgumentException::class.java) { heap.remove(tasks[3]) }
        val order = mutableListOf<Long>()
        while (heap.index > 0) {
            (1..heap.index).forEach { assertEquals(it, slots[it]!!.heapIndex) }
            order += slots[1]!!.executeAt
            heap.remove(slots[1]!!)
        }
        // Taking the root each time yields due times in ascending order, without the removed 60.
        assertEquals(listOf(10L, 20, 25, 30, 50, 70), order)
    }

    @Test
    fun addDropsEntriesPastTheCapacity() {
        // Kind 11 holds at most 256 entries; the 257th add is dropped and slot 255 keeps entry
        // 255.
        val pool = ReferenceHolder(11)
        val entries = List(257) { PooledEntry() }
        entries.forEach(pool::add)
        assertEquals(256, pool.index)
        assertSame(entries[255], (pool.holder as Array<*>)[255])
    }
}
