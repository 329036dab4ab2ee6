// Stand-in for the file system module's record of watch options.
package expo.modules.filesystem

class WatchOptions(var debounce: Long = 0, var events: List<String>? = null)
