/*
 * Tests DeferredAction, a Runnable whose integer id chooses what run() does to its target. It also
 * tests a second form that takes a TimerRegistry. Each test builds a target, runs one or more ids
 * and checks the target's state afterwards. The node-table test also checks the exact layout the
 * table is reset to, so any change to that reset rule fails there.
 */
package app.fragments

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import app.billing.ContextRegistry
import app.billing2.BillingCallback
import app.fabric.*
import app.flags.*
import app.handlers.DismissHandler
import app.listeners.ListenerRef
import app.mounting.*
import app.reload.Reloader
import app.timers.TimerRegistry
import app.widgets.*
import com.facebook.react.fabric.*
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.modules.debug.*
import com.facebook.react.uimanager.b0_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import m3.f_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q.j_2

@RunWith(RobolectricTestRunner::class)
class DeferredActionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun viewListAndSavedViewState() {
        val views = arrayListOf(View(app), View(app))
        // Id 0 sets every view in the list to INVISIBLE, not GONE.
        DeferredAction(0, views).run()
        assertTrue(views.all { it.visibility == View.INVISIBLE })

        val check = CheckBox(app).apply { id = 5; isChecked = true }
        val box = FrameLayout(app).apply { addView(check) }
        // The checked state is saved and then changed, so only a restore can bring it back.
        val states = SparseArray<Parcelable>().also { box.saveHierarchyState(it) }
        check.isChecked = false
        val fragment = Fragment(FragmentHost(FragmentManager(box)))
        fragment.savedState = Bundle().apply { putSparseParcelableArray("views", states) }
        // Id 2 restores the hierarchy from the fragment's "views" entry and then sets savedState
        // to null.
        DeferredAction(2, fragment).run()
        assertTrue(check.isChecked)
        assertNull(fragment.savedState)
    }

    @Test
    fun fabricMountReportAndListenerRemoval() {
        val ui = FabricUIManager().apply { mountScheduled = true; mountedIds = mutableListOf(3, 4); binding = FabricUIManagerBinding() }
        // Id 4 hands the pending ids to the binding, empties the list and clears mountScheduled.
        DeferredAction(4, UiManagerHolder(ui)).run()
        assertEquals(listOf(3, 4), ui.binding.mounted)
        assertTrue(ui.mountedIds.isEmpty() && !ui.mountScheduled)
        ui.mountedIds = mutableListOf(5)
        ui.destroyed = true
        // Once the manager is destroyed, pending ids are dropped without reaching the binding.
        DeferredAction(4, UiManagerHolder(ui)).run()
        assertEquals(listOf(3, 4), ui.binding.mounted)
        assertTrue(ui.mountedIds.isEmpty())

        val listener = SurfaceEventListener(ui).apply { pendingEvents.add(1); pendingTouches.add(2); registered = true }
        ui.listeners.add(listener)
        // Id 5 clears both pending queues, marks the listener unregistered and removes it from the
        // manager's list.
        DeferredAction(5, listener).run()
        assertTrue(listener.pendingEvents.isEmpty() && listener.pendingTouches.isEmpty())
        assertTrue(!listener.registered && ui.listeners.isEmpty())
    }

    @Test
    fun stopEmptiesNodeTable() {
        val surface = SurfaceRegistration(9)
        val nodes = List(20) { ShadowNode() }
        // Twenty nodes go in under keys 0, 37, 74 and so on up to 703, so the table has many
        // entries before the stop.
        val table = j_2().apply { nodes.forEachIndexed { i, node -> put(i * 37, node) } }
        surface.nodes = table
        surface.nodeCache.put(1, "cached")
        val read = surface.lock.readLock()
        read.lock()
        read.lock()
        // Id 6 releases every node, leaving each refs at 0.
        DeferredAction(6, surface).run()
        assertTrue(nodes.all { it.refs == 0 })
        // After the stop, e is 0 and f is d - d/8; for example, d = 63 gives 56.
        assertEquals(0, table.e)
        assertEquals(table.d - table.d / 8, table.f)
        // Index i reads byte (i and 7) of the Long a[i shr 3]; for example, index 10 is byte 2 of
        // a[1]. Every index below d reads 128, and index d reads 255.
        assertTrue((0..table.d).all { (table.a[it shr 3] ushr ((it and 7) shl 3) and 255).toInt() == if (it == table.d) 255 else 128 })
        assertTrue(table.c.all { it == null })
        // The two read holds taken before the stop are still held afterwards, and no write lock is
        // left.
        assertEquals(2, surface.lock.readHoldCount)
        assertFalse(surface.lock.isWriteLocked)
        // remover receives all twenty keys, in ascending order here.
        assertEquals(nodes.indices.map { it * 37 }, surface.remover.keys.take(surface.remover.size))
        assertEquals(0, surface.nodeCache.size)
    }

    @Test
    fun stopWithoutTableReleasesPendingNodesAndRecyclesViews() {
        // A surface with no table but with a pending node, a view and a recycler holding a View
        // pool keyed 9 and 8.
        val surface = SurfaceRegistration(9).apply { view = View(app) }
        val node = ShadowNode()
        surface.pendingNodes[4] = node
        val pool = mutableMapOf<Int, View>(9 to View(app), 8 to View(app))
        surface.recycler = b0_2().apply { k["View"] = pool }
        // The flag provider is global, so finally restores it even if run throws.
        FeatureFlags.provider = ViewRecyclingFlags(true)
        try {
            DeferredAction(6, surface).run()
        } finally {
            FeatureFlags.provider = ViewRecyclingFlags(false)
        }
        assertEquals(0, node.refs)
        assertTrue(surface.pendingNodes.isEmpty())
        // With recycling on, the pool entry keyed by the surface id 9 is taken out, leaving 8.
        // remover gets the pending key 4, and view is cleared.
        assertEquals(setOf(8), pool.keys)
        assertEquals(4, surface.remover.keys[0])
        assertNull(surface.view)
    }

    @Test
    fun timersStopOnlyWithoutRunningTasks() {
        val busyContext = Any()
        val idle = JavaTimerManager(Any())
        val busy = JavaTimerManager(busyContext)
        // Adding a callback under busyContext makes that manager's context count as having running
        // tasks.
        ContextRegistry.get(busyContext).callbacks.add("task")
        val registry = TimerRegistry().apply { managers.add(idle); managers.add(busy) }
        // The registry form clears all three flags on the idle manager and leaves the busy
        // manager's flags true.
        DeferredAction(registry, 0).run()
        assertFalse(idle.s.get() || idle.framePosted || idle.idlePosted)
        assertTrue(busy.s.get() && busy.framePosted && busy.idlePosted)
    }

    @Test
    fun measureAndDismiss() {
        val view = MeasuredView(app).apply { measurePending = true; layout(0, 0, 40, 30) }
        // Id 12 clears measurePending and measures the view at its laid-out 40 by 30.
        DeferredAction(12, view).run()
        assertFalse(view.measurePending)
        assertEquals(listOf(40, 30), listOf(view.measuredWidth, view.measuredHeight))

        var armedInCallback: Boolean? = null
        lateinit var handler: DismissHandler
        handler = DismissHandler(BillingCallback { armedInCallback = handler.armed }).apply { armed = true }
        // Id 13 disarms the handler before calling its callback, so the callback reads armed as
        // false.
        DeferredAction(13, handler).run()
        assertEquals(false, armedInCallback)
    }

    @Test
    fun idsHandingOn() {
        val calls = mutableListOf<Int>()
        val fragmentManager = FragmentManager(View(app)).apply { entries.add(FragmentEntry()) }
        // Id 3 walks the manager's entries, and a null entry makes it throw NullPointerException.
        DeferredAction(3, fragmentManager).run()
        fragmentManager.entries.add(null)
        assertThrows(NullPointerException::class.java) { DeferredAction(3, fragmentManager).run() }
        // Ids 7, 11, 14 and 15 each call their target's lambda once, in the order they run.
        DeferredAction(7, f_2 { calls.add(7) }).run()
        DeferredAction(11, ViewUpdater { calls.add(11) }).run()
        DeferredAction(14, Reloader { calls.add(14) }).run()
        DeferredAction(15, ListenerRef { calls.add(15) }).run()
        assertEquals(listOf(7, 11, 14, 15), calls)
        val button = MaterialButton(app)
        val carousel = CarouselLayoutManager()
        val menu = DevMenuModule()
        val settings = DevSettingsModule()
        // Ids 9, 10, 16 and 17 each raise exactly one counter on their target by one.
        DeferredAction(9, button).run()
        DeferredAction(10, carousel).run()
        DeferredAction(16, menu).run()
        DeferredAction(17, settings).run()
        assertEquals(listOf(1, 1, 1, 1), listOf(button.iconUpdates, carousel.keylineRefreshes, menu.shows, settings.reloads))
    }
}
