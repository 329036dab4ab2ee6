// Stand-in for the bottom sheet behaviour: holds the sheet's state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state = 4;

    public void O(int state) {
        this.state = state;
    }
}
