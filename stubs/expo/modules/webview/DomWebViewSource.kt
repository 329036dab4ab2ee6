// Stand-in for the web view module's record of a page source.
package expo.modules.webview

class DomWebViewSource(var uri: String? = null)
