// Stand-in for the web view module's record of a render process exit.
package expo.modules.webview

class OnRenderProcessGoneEvent(var url: String = "", var title: String = "", var didCrash: Boolean = false)
