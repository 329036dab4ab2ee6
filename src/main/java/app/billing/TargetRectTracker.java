/*
 * Carries two int ids and one untyped object whose role depends on the constructor. It serves as a
 * billing result builder via toData, parses a constraint State element from XML, and forwards
 * viewport rectangle changes to a React Native event dispatcher.
 */
package app.billing;

import constraints.ConstraintSnapshot;
import constraints.Styleables;
import it.canyougrab.pgpost.R;
import viewport.RectChangeEvent;
import viewport.RectListener;
import viewport.RectUpdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TargetRectTracker implements RectListener {

    /**
     * Holds a String for toData, an EventDispatcher for dispatchRect, or a list or 256-slot array
     * from the other constructors; each use casts it to its own type.
     */
    public Object dispatcher;
    public int sourceId;
    public int targetId;

    /**
     * Ignores the argument and leaves both ids 0 and dispatcher null, so the caller must fill
     * fields before toData or dispatchRect.
     */
    public TargetRectTracker(int i) {
    }

    public TargetRectTracker() {
        this.dispatcher = new TargetRectTracker[256];
        this.sourceId = 0;
        this.targetId = 0;
    }

    public TargetRectTracker(final Context context, XmlResourceParser parser) {
        this.dispatcher = new ArrayList();
        // Starts at -1, so a state without a constraints attribute keeps -1 as its target id.
        this.targetId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                Styleables.stateAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.State_android_id) {
                this.sourceId = obtainStyledAttributes.getResourceId(index, this.sourceId);
            } else if (index == R.styleable.State_constraints) {
                // The constraints resource id also serves as the default for getResourceId, so a
                // missing value keeps the previous id.
                int resourceId = obtainStyledAttributes.getResourceId(index, this.targetId);
                this.targetId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.targetId);
                // Only a layout resource is inflated into a ConstraintLayout and cloned into a
                // snapshot; other resource types are left alone.
                if ("layout".equals(resourceTypeName)) {
                    new ConstraintSnapshot().cloneFrom(
                            (ConstraintLayout) LayoutInflater.from(context).inflate(this.targetId, null));
                }
            }
        }
        // The typed array is recycled after the loop, so the attribute values must all be read
        // inside it.
        obtainStyledAttributes.recycle();
    }

    public BillingResult toData() {
        BillingResult billingResult = new BillingResult();
        // sourceId becomes the response code and targetId the debug code, so builder fields must
        // be set under these mappings.
        billingResult.responseCode = this.sourceId;
        billingResult.debugCode = this.targetId;
        billingResult.debugMessage = (String) this.dispatcher;
        return billingResult;
    }

    @Override
    public void dispatchRect(RectUpdate update, Rect targetRect, Rect thresholdRect, boolean isReset) {
        Intrinsics.checkNotNullParameter(targetRect, "targetRect");
        Intrinsics.checkNotNullParameter(thresholdRect, "thresholdRect");
        ((EventDispatcher) this.dispatcher).b(new RectChangeEvent(this.targetId, this.sourceId, update, targetRect,
                thresholdRect, isReset));
    }
}
