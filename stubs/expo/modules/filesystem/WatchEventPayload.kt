// Stand-in for the file system module's record of a watch event.
package expo.modules.filesystem

class WatchEventPayload(
    var type: WatchEventType = WatchEventType.CREATED,
    var path: String = "",
    var isDirectory: Boolean = false,
    var nativeEventFlags: Int = 0,
    var newPath: String? = null,
    var newPathIsDirectory: Boolean? = null
)
