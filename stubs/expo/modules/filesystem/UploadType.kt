// Stand-in for the file system module's upload kinds.
package expo.modules.filesystem

enum class UploadType { BINARY_CONTENT, MULTIPART }
