package animation;

import refs.CloseableRef;

/**
 * Caches an animation's frame bitmaps by frame number.
 */
public interface FrameCache {
    CloseableRef cloneReference();

    void clear();

    boolean isValidFor(int frame);

    CloseableRef takeBitmap();

    CloseableRef getBitmapIfMatches(int frame);

    void checkBitmap(int frame, CloseableRef bitmapReference);

    void set(int frame, CloseableRef bitmapReference);
}
