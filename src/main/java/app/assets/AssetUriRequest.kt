package app.assets

import android.content.Context
import android.net.Uri

// An entry of the app's assets named by an asset:/// Uri.
class AssetUriRequest(val context: Context, uri: Uri) {
  val path: String = uri.path.orEmpty().trim('/')

  // Only a directory lists entries; a file lists none.
  val isDirectory: Boolean
    get() = !context.assets.list(path).isNullOrEmpty()

  fun traverse(): Sequence<Any> = sequence { scanAssetUris(this@AssetUriRequest) }
}
