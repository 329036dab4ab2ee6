// Stand-in for the file system module's record of a file's info.
package expo.modules.filesystem

class FileInfo(
    var exists: Boolean = false,
    var uri: String? = null,
    var md5: String? = null,
    var size: Long? = null,
    var modificationTime: Long? = null,
    var creationTime: Long? = null
)
