// Stand-in for the fetch module's redirect modes.
package expo.modules.fetch

enum class NativeRequestRedirect { FOLLOW, MANUAL }
