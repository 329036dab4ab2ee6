// Stand-in for the file system module's text encodings.
package expo.modules.filesystem

enum class EncodingType { UTF8, BASE64 }
