// Stand-in for the fetch module's credentials modes.
package expo.modules.fetch

enum class NativeRequestCredentials { INCLUDE, OMIT }
