/*
 * Read access to a content payload's flags, source, clip and platform ContentInfo.
 */
package compat

import android.content.ClipData
import android.view.ContentInfo

interface ContentCompat {
    fun getFlags(): Int
    fun getSource(): Int
    fun getClip(): ClipData
    fun getContentInfo(): ContentInfo
}
