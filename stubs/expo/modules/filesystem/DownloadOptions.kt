// Stand-in for the file system module's record of download options.
package expo.modules.filesystem

class DownloadOptions(var headers: Map<String, String> = emptyMap(), var idempotent: Boolean = false)
