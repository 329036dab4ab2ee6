/*
 * Builder contract: set extras, flags and link URI, then build a ContentInfoWrapper.
 */
package compat

import android.net.Uri
import android.os.Bundle

interface ContentBuilder {
    fun build(): ContentInfoWrapper
    fun setExtras(extras: Bundle?)
    fun setFlags(flags: Int)
    fun setLinkUri(linkUri: Uri?)
}
