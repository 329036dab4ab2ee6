package appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header that can lift (show as raised) while the content under it is scrolled.
 */
public class ScrollingHeaderLayout extends LinearLayout {
    public boolean liftOnScroll;
    public boolean lifted;

    public ScrollingHeaderLayout(Context context) {
        super(context);
    }

    public boolean setLiftedState(boolean lifted) {
        if (this.lifted == lifted) {
            return false;
        }
        this.lifted = lifted;
        refreshDrawableState();
        return true;
    }

    // Lift while the scrolling view is scrolled away from its top.
    public boolean shouldLift(View scrollingView) {
        return scrollingView != null && (scrollingView.getScrollY() > 0 || scrollingView.canScrollVertically(-1));
    }
}
