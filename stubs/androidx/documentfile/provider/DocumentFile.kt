// Stand-in for androidx's DocumentFile, over a plain file.
package androidx.documentfile.provider

import android.net.Uri
import java.io.File

/**
 * This is a concrete final class, whereas androidx's DocumentFile is abstract.
 */
class DocumentFile private constructor(private val file: File) {
    val uri: Uri
        get() = Uri.fromFile(file)

    val isDirectory: Boolean
        get() = file.isDirectory

    fun listFiles(): Array<DocumentFile> = file.listFiles().orEmpty().map(::DocumentFile).toTypedArray()

    companion object {
        @JvmStatic
        fun fromFile(file: File) = DocumentFile(file)
    }
}
