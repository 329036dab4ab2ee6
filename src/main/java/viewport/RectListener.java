/*
 * Receives a rect update with its target and threshold rects and a reset flag.
 */
package viewport;

import android.graphics.Rect;

public interface RectListener {
    void dispatchRect(RectUpdate update, Rect targetRect, Rect thresholdRect, boolean isReset);
}
