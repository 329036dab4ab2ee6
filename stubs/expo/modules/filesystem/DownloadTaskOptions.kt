// Stand-in for the file system module's record of download task options.
package expo.modules.filesystem

class DownloadTaskOptions(var headers: Map<String, String>? = null)
