// Stand-in for the view recycler's surface-stopped step: drops the surface's views from each pool.
package com.facebook.react.uimanager;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class a0_2 implements Function0<Object> {
    private final List pools;
    private final int surfaceId;

    public a0_2(List pools, int surfaceId) {
        this.pools = pools;
        this.surfaceId = surfaceId;
    }

    @Override
    public Object invoke() {
        for (Object pool : pools) ((Map) pool).remove(surfaceId);
        return null;
    }
}
