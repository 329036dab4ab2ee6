// Stand-in for the fetch module's record of request settings.
package expo.modules.fetch

class NativeRequestInit(
    var credentials: NativeRequestCredentials = NativeRequestCredentials.INCLUDE,
    var headers: List<Pair<String, String>> = emptyList(),
    var method: String = "",
    var redirect: NativeRequestRedirect = NativeRequestRedirect.FOLLOW
)
