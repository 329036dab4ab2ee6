// Stand-in for the document picker module's record of a picked document.
package expo.modules.documentpicker

import android.net.Uri

class DocumentInfo(
    var uri: Uri = Uri.EMPTY,
    var name: String = "",
    var mimeType: String? = null,
    var size: Long? = null,
    var lastModified: Long = 0
)
