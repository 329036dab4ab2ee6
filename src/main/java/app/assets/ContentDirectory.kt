package app.assets

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

// A file or directory named by a file Uri, read as a document.
class ContentDirectory(val context: Context, val uri: Uri) {
  val isDirectory: Boolean
    get() = document().isDirectory

  fun document(): DocumentFile = DocumentFile.fromFile(File(uri.path!!))

  fun traverse(): Sequence<Any> = sequence { scanContentDirectory(this@ContentDirectory) }
}
