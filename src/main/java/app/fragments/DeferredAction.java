/*
 * Bundles many unrelated deferred UI and bridge actions into one Runnable that picks its work by
 * actionId and casts target to the type that id expects. A target of any other type makes run()
 * fail with ClassCastException. The biggest branch, id 6, tears down a mounting surface. It
 * snapshots and recycles views, upgrades to a write lock to empty an open-addressing node table,
 * and releases the removed nodes only after the lock is dropped. It then clears the surface's
 * remaining references.
 */
package app.fragments;

import app.arrays.ArrayOps;
import app.billing.ContextRegistry;
import app.billing2.BillingCallback;
import app.logging.SurfaceLogger;
import app.mounting.ShadowNode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.fabric.FabricUIManagerBinding;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.JavaTimerManager;
import com.facebook.react.modules.debug.DevMenuModule;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {

    public final int actionId;
    public final Object target;

    /**
     * Any id above 16 falls to the default branch, so the id alone decides how target is cast.
     */
    public DeferredAction(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ViewListUtils.setVisibility((ArrayList) this.target, View.INVISIBLE);
                return;
            case 1:
                FragmentTransitionManager fragmentTransitionManager = (FragmentTransitionManager) this.target;
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Completes every recorded operation in list order against the same manager.
                Iterator operationIterator = fragmentTransitionManager.operations.iterator();
                while (operationIterator.hasNext()) {
                    ((OperationRecord) operationIterator.next()).operation.complete(fragmentTransitionManager);
                }
                return;
            case 2:
                Fragment fragment = (Fragment) this.target;
                Bundle bundle = fragment.savedState;
                fragment.host.fragmentManager.restoreViewState(bundle);
                // Cleared after the restore so a later run finds nothing to restore again.
                fragment.savedState = null;
                return;
            case 3:
                Iterator entryIterator = ((FragmentManager) this.target).entries.iterator();
                while (entryIterator.hasNext()) {
                    ((FragmentEntry) entryIterator.next()).getClass();
                }
                return;
            case 4:
                FabricUIManager fabricUIManager = ((app.fabric.UiManagerHolder) this.target).manager;
                FabricUIManager.k(fabricUIManager, false);
                List mountedIds = FabricUIManager.i(fabricUIManager);
                FabricUIManager.l(fabricUIManager, new ArrayList());
                FabricUIManagerBinding binding = FabricUIManager.b(fabricUIManager);
                // The ids taken from FabricUIManager.i before l swaps in a fresh list are passed
                // to reportMount one by one. None are reported when the binding is null or c
                // returns true, and those ids are dropped.
                if (binding == null || FabricUIManager.c(fabricUIManager)) {
                    return;
                }
                Iterator idIterator = mountedIds.iterator();
                while (idIterator.hasNext()) {
                    binding.reportMount(((Number) idIterator.next()).intValue());
                }
                return;
            case 5:
                app.fabric.SurfaceEventListener surfaceEventListener = (app.fabric.SurfaceEventListener) this.target;
                surfaceEventListener.pendingEvents.clear();
                surfaceEventListener.pendingTouches.clear();
                // The registered flag makes removal happen at most once even if this action runs
                // again.
                if (surfaceEventListener.registered) {
                    surfaceEventListener.registered = false;
                    surfaceEventListener.uiManager.removeUIManagerEventListener(surfaceEventListener);
                    return;
                }
                return;
            case 6:
                app.mounting.SurfaceRegistration surfaceRegistration = (app.mounting.SurfaceRegistration) this.target;
                if (((app.flags.ViewRecyclingFlags) app.flags.FeatureFlags.provider).enableViewRecycling()) {
                    com.facebook.react.uimanager.b0_2 viewRecycler = surfaceRegistration.recycler;
                    if (viewRecycler != null) {
                        int surfaceId = surfaceRegistration.surfaceId;
                        ArrayList recycledViews;
                        // The recycler's values are copied under its monitor, so the invoker works
                        // on a snapshot that later recycler changes cannot alter.
                        synchronized (viewRecycler) {
                            recycledViews = new ArrayList(viewRecycler.k.values());
                        }
                        com.facebook.react.uimanager.a0_2 viewRecycleInvoker = new com.facebook.react.uimanager.a0_2(recycledViews, surfaceId);
                        // The invoker runs inline on the UI thread and is posted there otherwise.
                        if (UiThreadUtil.isOnUiThread()) {
                            viewRecycleInvoker.invoke();
                        } else {
                            UiThreadUtil.runOnUiThread(new app.runnables.RunnableWrapper(28, viewRecycleInvoker));
                        }
                    }
                }
                if (surfaceRegistration.nodes != null) {
                    ReentrantReadWriteLock reentrantReadWriteLock = surfaceRegistration.lock;
                    ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
                    // A read lock cannot be upgraded, so every read hold this thread owns is
                    // released first. This is skipped when it already holds the write lock. With
                    // two read holds, readLock is unlocked twice, the write lock taken, and later
                    // both holds are restored.
                    int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
                    writeLock.lock();
                    ArrayList removedNodes;
                    try {
                        q.NodeRemover nodeRemover = new q.NodeRemover(0);
                        surfaceRegistration.remover = nodeRemover;
                        // Starts with the table's e field as capacity, then gathers each occupied
                        // node so it can be released after the lock is gone.
                        removedNodes = new ArrayList(surfaceRegistration.nodes.e);
                        q.j_2 nodeMap = surfaceRegistration.nodes;
                        int[] keys = nodeMap.b;
                        Object[] values = nodeMap.c;
                        long[] metadata = nodeMap.a;
                        int length = metadata.length - 2;
                        // Walk the metadata groups and collect every occupied slot
                        if (length >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A whole group of eight control bytes is skipped when this masked
                                // test equals the constant; otherwise each byte is examined.
                                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Yields 8 while group is below length and 7 when group equals
                                    // length, e.g. group-length = -1 gives ~(-1)=0, shifted 0, so
                                    // 8.
                                    int slotCount = 8 - ((~(group - length)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A slot counts as occupied when its low control byte is
                                        // below 128. Its index is group*8+slot, so group 2 slot 3
                                        // reads index 19.
                                        if ((255 & slots) < 128) {
                                            int index = (group << 3) + slot;
                                            int key = keys[index];
                                            ShadowNode node = (ShadowNode) values[index];
                                            nodeRemover.put(key, surfaceRegistration);
                                            removedNodes.add(node);
                                        }
                                        slots >>= 8;
                                    }
                                    // A short last group means the final group was reached, so the
                                    // scan stops.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == length) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                        // Reset the table to its empty state
                        q.j_2 clearedMap = surfaceRegistration.nodes;
                        clearedMap.e = 0;
                        if (clearedMap.a != q.Groups.EMPTY) {
                            ArrayOps.fillMetadata(clearedMap.a);
                            long[] groups = clearedMap.a;
                            int capacity = clearedMap.d;
                            // Sets the byte at position capacity back to 255 after the fill. For
                            // capacity 15 that is word 1, byte 7, bits 56 to 63.
                            groups[capacity >> 3] = (groups[capacity >> 3] & (~(255L << ((capacity & 7) << 3)))) | (255L << ((capacity & 7) << 3));
                        }
                        ArrayOps.clearRange(clearedMap.c, 0, clearedMap.d);
                        int capacity = clearedMap.d;
                        // With e just zeroed this is the free count: capacity 7 gives 6, and
                        // capacity 15 gives 15 - 1 = 14.
                        clearedMap.f = (capacity == 7 ? 6 : capacity - (capacity / 8)) - clearedMap.e;
                    } catch (Throwable e) {
                        // On failure the read holds are restored and the write lock released
                        // before rethrowing, so lock counts match those on entry.
                        for (int i = 0; i < readHoldCount; i++) {
                            readLock.lock();
                        }
                        writeLock.unlock();
                        throw e;
                    }
                    for (int i = 0; i < readHoldCount; i++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                    // Nodes are released only after the write lock is gone, so release never runs
                    // while this thread holds it.
                    Iterator nodeIterator = removedNodes.iterator();
                    Intrinsics.checkNotNullExpressionValue(nodeIterator, "iterator(...)");
                    while (nodeIterator.hasNext()) {
                        Object next = nodeIterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        app.mounting.SurfaceRegistration.release((ShadowNode) next);
                    }
                } else {
                    q.NodeRemover nodeRemover = new q.NodeRemover(0);
                    surfaceRegistration.remover = nodeRemover;
                    ConcurrentHashMap pendingNodes = surfaceRegistration.pendingNodes;
                    Intrinsics.checkNotNull(pendingNodes);
                    // Without a node table the pending map is used. Each key is recorded in the
                    // new remover and its node released, then the map is emptied.
                    for (Map.Entry entry : (Set<Map.Entry>) pendingNodes.entrySet()) {
                        int intValue = ((Number) entry.getKey()).intValue();
                        ShadowNode shadowNode = (ShadowNode) entry.getValue();
                        nodeRemover.put(intValue, surfaceRegistration);
                        app.mounting.SurfaceRegistration.release(shadowNode);
                    }
                    ConcurrentHashMap remainingNodes = surfaceRegistration.pendingNodes;
                    Intrinsics.checkNotNull(remainingNodes);
                    remainingNodes.clear();
                }
                // Drops the surface's root state, contexts and view so the stopped surface holds
                // no references to them.
                surfaceRegistration.rootState = null;
                surfaceRegistration.context = null;
                surfaceRegistration.themedContext = null;
                surfaceRegistration.view = null;
                surfaceRegistration.stoppedNodes.clear();
                q.NodeRemover nodeCache = surfaceRegistration.nodeCache;
                int cacheSize = nodeCache.size;
                Object[] cacheValues = nodeCache.values;
                // Only the first size slots are nulled, since slots past size are not touched
                // here.
                for (int i = 0; i < cacheSize; i++) {
                    cacheValues[i] = null;
                }
                nodeCache.size = 0;
                nodeCache.dirty = false;
                SurfaceLogger.log("i", "Surface [" + surfaceRegistration.surfaceId + "] was stopped on SurfaceMountingManager.");
                return;
            case 7:
                ((m3.f_2) this.target).a();
                return;
            case 8:
                Iterator managerIterator = ((app.timers.TimerRegistry) this.target).managers.iterator();
                while (managerIterator.hasNext()) {
                    JavaTimerManager javaTimerManager = (JavaTimerManager) managerIterator.next();
                    javaTimerManager.getClass();
                    WeakHashMap weakHashMap = app.timers.TimerRegistry.pending;
                    // Only managers whose ContextRegistry entry for k has no callbacks get s set
                    // to false and then a() and b() called.
                    if (ContextRegistry.get(javaTimerManager.k).callbacks.isEmpty()) {
                        javaTimerManager.s.set(false);
                        javaTimerManager.a();
                        javaTimerManager.b();
                    }
                }
                return;
            case 9:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 10:
                ((CarouselLayoutManager) this.target).m0();
                return;
            case 11:
                ((app.widgets.ViewUpdater) this.target).update();
                return;
            case 12:
                app.widgets.MeasuredView measuredView = (app.widgets.MeasuredView) this.target;
                // The flag is cleared before measuring. The view is then measured exactly at its
                // current size and laid out at its current bounds.
                measuredView.measurePending = false;
                measuredView.measure(View.MeasureSpec.makeMeasureSpec(measuredView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredView.getHeight(), View.MeasureSpec.EXACTLY));
                measuredView.layout(measuredView.getLeft(), measuredView.getTop(), measuredView.getRight(), measuredView.getBottom());
                return;
            case 13:
                app.handlers.DismissHandler dismissHandler = (app.handlers.DismissHandler) this.target;
                // Disarmed before the callback runs, so the handler is already disarmed while the
                // callback runs.
                dismissHandler.armed = false;
                ((BillingCallback) dismissHandler.callback).invoke();
                return;
            case 14:
                ((app.reload.Reloader) this.target).reload();
                return;
            case 15:
                DeviceEventManagerModule.a((app.listeners.ListenerRef) this.target);
                return;
            case 16:
                DevMenuModule.a((DevMenuModule) this.target);
                return;
            default:
                // Ids 17 and above all end here.
                DevSettingsModule.a((DevSettingsModule) this.target);
                return;
        }
    }

    /**
     * Always uses id 8, the timer branch; the int argument is never read.
     */
    public DeferredAction(app.timers.TimerRegistry timerRegistry, int ignored) {
        this.actionId = 8;
        this.target = timerRegistry;
    }
}
