/*
 * Serves accessibility for the wrapper's virtual views. Node info for an id is the NodeInfo from
 * wrapper.getBitmapPool, unwrapped, or null when there is none. Actions go straight to
 * wrapper.performAction, whose result is returned.
 */
package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.wrapper.ResourceWrapper

open class NodeProviderLegacy(@JvmField val wrapper: ResourceWrapper) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? = wrapper.getBitmapPool(virtualViewId)?.info

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = wrapper.performAction(virtualViewId, action, arguments)
}
