// Stand-in for the file system module's record of upload task options.
package expo.modules.filesystem

class UploadTaskOptions(
    var headers: Map<String, String>? = null,
    var httpMethod: String = "",
    var uploadType: UploadType = UploadType.BINARY_CONTENT,
    var fieldName: String? = null,
    var mimeType: String? = null,
    var parameters: Map<String, String>? = null
)
