// Stand-in for the font module's record of text-to-image options.
package expo.modules.font

class RenderToImageOptions(
    var fontFamily: String = "",
    var size: Float = 0f,
    var lineHeight: Float? = null,
    var color: Int = 0
)
