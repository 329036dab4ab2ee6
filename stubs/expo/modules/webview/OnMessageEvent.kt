// Stand-in for the web view module's record of a message event.
package expo.modules.webview

class OnMessageEvent(var title: String = "", var url: String = "", var data: String = "")
