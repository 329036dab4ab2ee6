// Stand-in for the app bar's scrolling behaviour: offsets, snaps and finds the scrolling child.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout$BaseBehavior {
    public OverScroller d;

    // Moves the header to offset, kept between its full height up and 0.
    public void F(CoordinatorLayout parent, View header, int offset) {
        header.setTranslationY(Math.max(-header.getHeight(), Math.min(0, offset)));
    }

    // Snaps the header fully open or fully collapsed, whichever is nearer.
    public void G(CoordinatorLayout parent, View header) {
        boolean collapse = -header.getTranslationY() > header.getHeight() / 2f;
        header.setTranslationY(collapse ? -header.getHeight() : 0);
    }

    public static View A(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ScrollView || child instanceof AbsListView) {
                return child;
            }
        }
        return null;
    }
}
