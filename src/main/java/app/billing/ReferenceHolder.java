/*
 * Packs one int and one untyped object that serve many unrelated roles, each tied to the
 * constructor that set them up. The roles are a five-slot ring of recorded base APK paths, a
 * closeable bitmap reference tagged with a frame number, a bottom sheet state command, a
 * pooled-buffer stream copier, an alert dialog builder, a list cursor, a chain of native-library
 * recovery strategies, a 1-based min-heap of scheduled tasks, a bounded array of pooled entries
 * and a billing override query. Each method casts holder to the type its role needs, so calling it
 * on an object set up for another role throws ClassCastException. Methods for the path ring and
 * bitmap roles are synchronized on this object.
 */
package app.billing;

import accessibility.ViewCommand;
import animation.FrameCache;
import api.ApiDescriptor;
import dialog.AlertParams;
import dialog.AppAlertDialog;
import dialog.DialogController;
import dialog.ItemClickListener;
import dialog.ItemsAdapter;
import keys.DialogKeyListener;
import memory.BytePool;
import memory.ResourcePool;
import pools.PooledEntry;
import recovery.RecoveryStrategy;
import refs.CloseableRef;
import scheduling.ScheduledTask;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.gms.internal.play_billing.d2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceHolder implements FrameCache, ViewCommand, RecoveryStrategy {

    /**
     * Its meaning depends on the role: total paths recorded, bitmap frame number (-1 after
     * release), bottom sheet state, buffer size, dialog theme id, list position, next strategy
     * slot, heap size, fill count or billing request type.
     */
    public int index;
    public Object holder;

    public ReferenceHolder() {
        this.index = 0;
    }

    public ReferenceHolder(Object holder) {
        this.index = 0;
        this.holder = holder;
    }

    public ReferenceHolder(int index, Object holder) {
        this.holder = holder;
        this.index = index;
    }

    public ReferenceHolder(ApiDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor);
        this.holder = descriptor;
        this.index = index;
    }

    /**
     * The theme id is resolved from 0 first, and that id is resolved again for the themed context;
     * the first result is kept in index and later passed to the dialog in build.
     */
    public ReferenceHolder(final Context context) {
        int resId = AppAlertDialog.resolveTheme(context, 0);
        this.holder = new AlertParams(
                new ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, resId)));
        this.index = resId;
    }

    /**
     * Code 11 gives a 256-slot array for add, code 12 a five-slot path ring for addBaseApkPath,
     * and any other code a one-element list with index 1, so hasNext is false from the start (1 <
     * 1 fails).
     */
    public ReferenceHolder(int i) {
        switch (i) {
            case 11:
                this.holder = new Object[256];
                break;
            case 12:
                this.holder = new String[5];
                this.index = 0;
                break;
            default:
                this.index = 1;
                this.holder = Collections.singletonList(null);
                break;
        }
    }

    /**
     * A path already in the ring returns false with no log entry. The log is built before the
     * write, so it lists only earlier paths.
     */
    public synchronized boolean addBaseApkPath(String path) {
        for (String str : (String[]) this.holder) {
            if (path.equals(str)) {
                return false;
            }
        }
        StringBuilder sb = new StringBuilder("Recording new base apk path: ");
        sb.append(path);
        sb.append("\n");
        appendRecordedPaths(sb);
        Log.w("SoLoader", sb.toString());
        String[] strArr = (String[]) this.holder;
        int i = this.index;
        // The write slot is the total count modulo the ring size, so with five slots the sixth
        // path (index 5) overwrites slot 0, while index keeps the full count for the log.
        strArr[i % strArr.length] = path;
        this.index = i + 1;
        return true;
    }

    @Override
    public synchronized CloseableRef cloneReference() {
        return CloseableRef.cloneOrNull((CloseableRef) this.holder);
    }

    @Override
    public synchronized void clear() {
        release();
    }

    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior) this.holder).O(this.index);
        return true;
    }

    /**
     * Uses one pooled buffer and reads at most index bytes per call until end of stream; the
     * finally block returns the buffer to the pool even when a read or write throws.
     */
    public void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        ResourcePool pool = (BytePool) this.holder;
        int size = this.index;
        byte[] buffer = (byte[]) pool.get(size);
        try {
            while (true) {
                int read = inputStream.read(buffer, 0, size);
                if (read == -1) {
                    return;
                }
                outputStream.write(buffer, 0, read);
            }
        } finally {
            pool.release(buffer);
        }
    }

    public AppAlertDialog build() {
        AppAlertDialog alertDialog = new AppAlertDialog(((AlertParams) this.holder).context, this.index);
        AlertParams params = (AlertParams) this.holder;
        View view = params.customTitleView;
        DialogController controller = alertDialog.controller;
        // A custom title view takes precedence: when set, the title text and icon are not applied
        // at all.
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence charSequence = params.title;
            if (charSequence != null) {
                controller.title = charSequence;
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.icon;
            if (drawable != null) {
                controller.icon = drawable;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        String str = params.message;
        if (str != null) {
            controller.message = str;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        // Each button is added only when its text is non-null, so a listener without text is
        // ignored.
        if (params.positiveText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        if (params.neutralText != null) {
            controller.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralText, params.neutralListener);
        }
        // A caller-supplied adapter wins over items; an item array is wrapped in an adapter using
        // the single-choice or plain row layout, with text in android.R.id.text1.
        if (params.items != null || params.adapter != null) {
            AlertController$RecycleListView listView =
                    (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
            int i = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = params.adapter;
            if (listAdapter == null) {
                listAdapter = new ItemsAdapter(params.context, i, android.R.id.text1, params.items);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // Cancelable, cancel-on-outside-touch and cleared cancel and dismiss listeners are applied
        // on every build regardless of params; only the key listener comes from params.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.keyListener;
        if (keyListener != null) {
            alertDialog.setOnKeyListener(keyListener);
        }
        return alertDialog;
    }

    @Override
    public synchronized boolean isValidFor(int i) {
        // Matches only when the frame number equals the held one and the held reference is still
        // valid.
        return i == this.index && CloseableRef.isValid((CloseableRef) this.holder);
    }

    public boolean hasNext() {
        return this.index < ((List) this.holder).size();
    }

    /**
     * Index persists across calls, so each strategy is tried at most once over this object's life.
     * After the last slot, this always returns false.
     */
    @Override
    public boolean tryLoadLibrary(UnsatisfiedLinkError error, com.facebook.soloader.z_2[] libraries) {
        while (true) {
            int i = this.index;
            RecoveryStrategy[] strategies = (RecoveryStrategy[]) this.holder;
            if (i >= strategies.length) {
                return false;
            }
            // The slot advances before the strategy runs, so a strategy that throws is not retried
            // on the next call.
            this.index = i + 1;
            if (strategies[i].tryLoadLibrary(error, libraries)) {
                return true;
            }
        }
    }

    // Moves the task up the min-heap ordered by execution time.
    public void siftUp(int i, ScheduledTask task) {
        while (true) {
            // The heap is 1-based with slot 0 unused, so a node's parent is i >> 1; for example
            // slot 5 has parent 2, and reaching 0 means the task is at the root.
            int i2 = i >> 1;
            if (i2 == 0) {
                break;
            }
            ScheduledTask parent = ((ScheduledTask[]) this.holder)[i2];
            Intrinsics.checkNotNull(parent);
            // compare(0, task - parent) > 0 holds only when task.executeAt is strictly less than
            // the parent's; equal times stop the climb, leaving the earlier-placed task on top.
            if (Intrinsics.compare(0L, task.executeAt - parent.executeAt) > 0) {
                // Each displaced parent is moved down into the gap, and its heapIndex updated, so
                // the task is written once at its final slot instead of being swapped every step.
                parent.heapIndex = i;
                ((ScheduledTask[]) this.holder)[i] = parent;
                i = i2;
            } else {
                break;
            }
        }
        ((ScheduledTask[]) this.holder)[i] = task;
        task.heapIndex = i;
    }

    /**
     * When the array is full, the entry is dropped without error and the count stays unchanged.
     */
    public void add(PooledEntry entry) {
        int i = this.index;
        Object obj = this.holder;
        if (i < ((Object[]) obj).length) {
            ((Object[]) obj)[i] = entry;
            this.index = i + 1;
        }
    }

    // Removes the task from the heap and puts the last task in its place.
    public void remove(ScheduledTask task) {
        int i = task.heapIndex;
        // A heapIndex of -1 marks a task that is not in the heap; removing it throws
        // IllegalArgumentException.
        if (i == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // index is the heap size and also the last occupied slot, since slots run from 1; the task
        // there fills the hole left by the removed one.
        int last = this.index;
        ScheduledTask lastTask = ((ScheduledTask[]) this.holder)[last];
        Intrinsics.checkNotNull(lastTask);
        task.heapIndex = -1;
        ((ScheduledTask[]) this.holder)[last] = null;
        this.index = last - 1;
        if (task == lastTask) {
            return;
        }
        // order compares the moved task with the removed one: equal times keep it in place, a
        // later time (order < 0) sifts it down, and an earlier time sifts it up.
        int order = Intrinsics.compare(0L, lastTask.executeAt - task.executeAt);
        if (order == 0) {
            ((ScheduledTask[]) this.holder)[i] = lastTask;
            lastTask.heapIndex = i;
            return;
        }
        if (order < 0) {
            while (true) {
                int left = i << 1;
                int right = left + 1;
                int size = this.index;
                ScheduledTask child;
                if (right <= size) {
                    child = ((ScheduledTask[]) this.holder)[left];
                    Intrinsics.checkNotNull(child);
                    ScheduledTask rightChild = ((ScheduledTask[]) this.holder)[right];
                    Intrinsics.checkNotNull(rightChild);
                    // The right child is chosen when its executeAt is less than or equal to the
                    // left's, so ties go right; with only a left child (left == size) that one is
                    // used.
                    if (Intrinsics.compare(0L, rightChild.executeAt - child.executeAt) >= 0) {
                        child = rightChild;
                    }
                } else {
                    if (left > size) {
                        break;
                    }
                    child = ((ScheduledTask[]) this.holder)[left];
                    Intrinsics.checkNotNull(child);
                }
                // Stops once the smaller child runs no earlier than the moved task; otherwise that
                // child moves up into the gap at i.
                if (Intrinsics.compare(0L, child.executeAt - lastTask.executeAt) <= 0) {
                    break;
                }
                int childIndex = child.heapIndex;
                child.heapIndex = i;
                ((ScheduledTask[]) this.holder)[i] = child;
                i = childIndex;
            }
            ((ScheduledTask[]) this.holder)[i] = lastTask;
            lastTask.heapIndex = i;
            return;
        }
        siftUp(i, lastTask);
    }

    @Override
    public synchronized CloseableRef takeBitmap() {
        try {
            return CloseableRef.cloneOrNull((CloseableRef) this.holder);
        } finally {
            release();
        }
    }

    @Override
    public synchronized CloseableRef getBitmapIfMatches(int i) {
        // Returns a clone only when the frame number matches; any other number returns null
        // without touching the held reference.
        return this.index == i ? CloseableRef.cloneOrNull((CloseableRef) this.holder) : null;
    }

    @Override
    public void checkBitmap(int i, CloseableRef bitmapCallback) {
        // Only checks the argument for null and stores nothing.
        Intrinsics.checkNotNullParameter(bitmapCallback, "bitmapReference");
    }

    public synchronized void release() {
        CloseableRef.closeSafely((CloseableRef) this.holder);
        this.holder = null;
        // Closes the held reference, then sets frame index -1 so later frame checks see no stored
        // frame.
        this.index = -1;
    }

    @Override
    public synchronized void set(int i, CloseableRef bitmapReference) {
        Intrinsics.checkNotNullParameter(bitmapReference, "bitmapReference");
        // When the incoming reference wraps an equal bitmap, the method returns early, so the old
        // reference and its frame number are both kept; the new frame number is not recorded.
        if ((CloseableRef) this.holder != null) {
            Object bitmap = bitmapReference.get();
            CloseableRef current = (CloseableRef) this.holder;
            if (bitmap.equals(current != null ? (Bitmap) current.get() : null)) {
                return;
            }
        }
        // Otherwise the old reference is closed first and a copy of the incoming one is stored, so
        // this object owns its own reference apart from the caller's.
        CloseableRef.closeSafely((CloseableRef) this.holder);
        this.holder = bitmapReference.copy();
        this.index = i;
    }

    public synchronized void appendRecordedPaths(StringBuilder sb) {
        sb.append("Previously recorded ");
        sb.append(this.index);
        sb.append(" base apk paths.");
        if (this.index > 0) {
            sb.append(" Most recent ones:");
        }
        for (int i = 0; i < ((String[]) this.holder).length; i++) {
            // The walk goes from newest to oldest: with index 7 and five slots, i2 runs 6, 5, 4,
            // 3, 2, giving slots 1, 0, 4, 3, 2. With fewer paths than slots, negative i2 values
            // are skipped.
            int i2 = (this.index - i) - 1;
            if (i2 >= 0) {
                String str = ((String[]) this.holder)[i2 % ((String[]) this.holder).length];
                sb.append("\n");
                sb.append(str);
                sb.append(" (");
                sb.append(new File(str).exists() ? "exists" : "does not exist");
                sb.append(")");
            }
        }
    }

    /**
     * Sends a getBillingOverride binder call naming this app's package and the request type, with
     * a callback stub that receives the integer answer. Any failure, including a missing override
     * service, logs an error result and calls the callback with 0 directly, so the callback gets a
     * value either way. The returned label is the same on success and failure.
     */
    public String getBillingOverride(d2_2 callback) {
        BillingClientImpl client = (BillingClientImpl) this.holder;
        int requestType = this.index;
        try {
            if (client.overrideService == null) {
                throw new NullPointerException();
            }
            com.google.android.gms.internal.play_billing.j_2 service = client.overrideService;
            String packageName = client.context.getPackageName();
            // Request type 1 and any type not listed below fall back to the product-details query
            // name.
            String str = "QUERY_PRODUCT_DETAILS_ASYNC";
            switch (requestType) {
                case 2:
                    str = "LAUNCH_BILLING_FLOW";
                    break;
                case 3:
                    str = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 4:
                    str = "CONSUME_ASYNC";
                    break;
                case 5:
                    str = "IS_FEATURE_SUPPORTED";
                    break;
                case 6:
                    str = "START_CONNECTION";
                    break;
            }
            BillingOverrideCallbackStub stub = new BillingOverrideCallbackStub(callback);
            com.google.android.gms.internal.play_billing.e proxy =
                    (com.google.android.gms.internal.play_billing.g_2) service;
            Parcel parcel = proxy.a();
            parcel.writeString(packageName);
            parcel.writeString(str);
            int binderFlag = com.google.android.gms.internal.play_billing.f_2.a;
            parcel.writeStrongBinder(stub);
            // The parcel order is package name, request name, then the callback binder;
            // transaction code 1 is used to send it.
            proxy.c(parcel, 1);
        } catch (Exception e) {
            client.logFailure(95, 28, BillingResponses.errorResult);
            com.google.android.gms.internal.play_billing.s_2.i("BillingClientTesting",
                    "An error occurred while retrieving billing override.", e);
            callback.a(0);
        }
        return "billingOverrideService.getBillingOverride";
    }
}
