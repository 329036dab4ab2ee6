/*
 * Adds focus lookup to the legacy provider: findFocus unwraps the NodeInfo that
 * wrapper.getBitmapPoolUnused gives for the focus type, or returns null when it gives none.
 */
package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import app.wrapper.ResourceWrapper

class NodeProviderApi26(wrapper: ResourceWrapper) : NodeProviderLegacy(wrapper) {
    override fun findFocus(focus: Int): AccessibilityNodeInfo? = wrapper.getBitmapPoolUnused(focus)?.info
}
