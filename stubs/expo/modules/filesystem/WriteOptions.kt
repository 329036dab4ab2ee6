// Stand-in for the file system module's record of write options.
package expo.modules.filesystem

class WriteOptions(var encoding: EncodingType = EncodingType.UTF8, var append: Boolean = false)
