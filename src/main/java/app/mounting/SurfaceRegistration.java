/* A mounting surface: its nodes (a node table, or else the pending map), its view recycler and the
 * references it drops when stopped. */
package app.mounting;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.b0_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SurfaceRegistration {
    public final int surfaceId;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public q.j_2 nodes;
    public ConcurrentHashMap pendingNodes = new ConcurrentHashMap();
    public b0_2 recycler;
    public q.NodeRemover remover;
    public final q.NodeRemover nodeCache = new q.NodeRemover(0);
    public final Set stoppedNodes = new HashSet();
    public Object rootState;
    public Context context;
    public Context themedContext;
    public View view;

    public SurfaceRegistration(int surfaceId) {
        this.surfaceId = surfaceId;
    }

    public static void release(ShadowNode node) {
        node.refs--;
    }
}
