/*
 * Immutable event bundling target and source ids, the update, the target and threshold rects, and
 * a reset flag. The rects are stored by reference, so later changes to them show through.
 */
package viewport;

import android.graphics.Rect;

public final class RectChangeEvent {
    public final int targetId;
    public final int sourceId;
    public final RectUpdate update;
    public final Rect targetRect;
    public final Rect thresholdRect;
    public final boolean isReset;

    public RectChangeEvent(int targetId, int sourceId, RectUpdate update, Rect targetRect, Rect thresholdRect,
            boolean isReset) {
        this.targetId = targetId;
        this.sourceId = sourceId;
        this.update = update;
        this.targetRect = targetRect;
        this.thresholdRect = thresholdRect;
        this.isReset = isReset;
    }
}
