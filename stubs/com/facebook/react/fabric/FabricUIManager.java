// Stand-in for React Native's Fabric UI manager: mount flag, mounted surface ids, binding, listeners.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain fields hold mount state, ids, binding and listeners; static methods only read or set them.
 */
public class FabricUIManager {
    public boolean mountScheduled;
    public boolean destroyed;
    public List mountedIds = new ArrayList();
    public FabricUIManagerBinding binding;
    public final List listeners = new ArrayList();

    public void removeUIManagerEventListener(Object listener) {
        listeners.remove(listener);
    }

    public static void k(FabricUIManager manager, boolean scheduled) {
        manager.mountScheduled = scheduled;
    }

    public static List i(FabricUIManager manager) {
        return manager.mountedIds;
    }

    public static void l(FabricUIManager manager, List ids) {
        manager.mountedIds = ids;
    }

    public static FabricUIManagerBinding b(FabricUIManager manager) {
        return manager.binding;
    }

    public static boolean c(FabricUIManager manager) {
        return manager.destroyed;
    }
}
