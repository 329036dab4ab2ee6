/*
 * Holds one AccessibilityNodeInfo, exposed to Java as a plain public field.
 */
package accessibility

import android.view.accessibility.AccessibilityNodeInfo

class NodeInfo(@JvmField val info: AccessibilityNodeInfo)
