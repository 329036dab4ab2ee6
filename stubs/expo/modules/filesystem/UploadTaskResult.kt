// Stand-in for the file system module's record of an upload's result.
package expo.modules.filesystem

class UploadTaskResult(var body: String = "", var status: Int = 0, var headers: Map<String, String> = emptyMap())
