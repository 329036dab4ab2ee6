// Stand-in for the native Fabric binding: keeps the surface ids reported as mounted.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public class FabricUIManagerBinding {
    public final List<Integer> mounted = new ArrayList<>();

    public void reportMount(int surfaceId) {
        mounted.add(surfaceId);
    }
}
