package app.assets

import android.net.Uri

// Yields the entry itself, then every entry below it, depth first.
internal suspend fun SequenceScope<Any>.scanAssetUris(
  request: AssetUriRequest,
) {
  yield(request)
  if (!request.isDirectory) return
  // A null listing ends the scan here; an empty one yields no children.
  val children = request.context.assets.list(request.path) ?: return
  for (name in children) {
    // At the root the path is empty, so the child name stands alone with no leading slash.
    val childEntity = if (request.path.isEmpty()) name else "${request.path}/$name"
    val childRequest = AssetUriRequest(request.context, Uri.parse("asset:///$childEntity"))
    val deferred = childRequest.traverse()
    // Each child's subtree is yielded fully before the next sibling.
    yieldAll(deferred)
  }
}

// Yields the directory itself, then every entry below it, depth first.
internal suspend fun SequenceScope<Any>.scanContentDirectory(
  directory: ContentDirectory,
) {
  yield(directory)
  if (!directory.isDirectory) return
  val children = directory.document().listFiles() ?: return
  for (child in children) {
    val childUri = child.uri
    val childRequest = ContentDirectory(directory.context, childUri)
    val deferred = childRequest.traverse()
    yieldAll(deferred)
  }
}
