// Stand-in for the file system module's record of a directory's info.
package expo.modules.filesystem

class DirectoryInfo(
    var exists: Boolean = false,
    var uri: String? = null,
    var files: List<String>? = null,
    var md5: String? = null,
    var size: Long? = null,
    var modificationTime: Long? = null,
    var creationTime: Long? = null
)
