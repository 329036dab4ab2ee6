/* A UI manager listener with the events and touches it still has to dispatch. */
package app.fabric;

import com.facebook.react.fabric.FabricUIManager;

import java.util.ArrayList;

public final class SurfaceEventListener {
    public final ArrayList pendingEvents = new ArrayList();
    public final ArrayList pendingTouches = new ArrayList();
    public final FabricUIManager uiManager;
    public boolean registered;

    public SurfaceEventListener(FabricUIManager uiManager) {
        this.uiManager = uiManager;
    }
}
