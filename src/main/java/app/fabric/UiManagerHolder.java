/* Holds the Fabric UI manager. */
package app.fabric;

import com.facebook.react.fabric.FabricUIManager;

public final class UiManagerHolder {
    /**
     * Final, so each holder keeps one manager; a null passed in is stored as it is.
     */
    public final FabricUIManager manager;

    public UiManagerHolder(FabricUIManager manager) {
        this.manager = manager;
    }
}
