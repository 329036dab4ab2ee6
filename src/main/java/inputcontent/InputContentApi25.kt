/*
 * Builds a platform InputContentInfo at construction; a null uri or description throws
 * NullPointerException, while linkUri may be null.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class InputContentApi25(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(uri!!, description!!, linkUri)
}
