// Stand-in for the file system module's watch event kinds.
package expo.modules.filesystem

enum class WatchEventType { CREATED, DELETED }
