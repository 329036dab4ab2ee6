// Stand-in for Material's carousel layout manager: m0() refreshes its keylines (counted).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int keylineRefreshes;

    public void m0() {
        keylineRefreshes++;
    }
}
