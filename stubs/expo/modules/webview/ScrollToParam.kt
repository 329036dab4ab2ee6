// Stand-in for the web view module's record of a scroll target.
package expo.modules.webview

class ScrollToParam(var x: Double = 0.0, var y: Double = 0.0, var animated: Boolean = false)
