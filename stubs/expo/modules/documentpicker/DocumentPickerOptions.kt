// Stand-in for the document picker module's record of picker options.
package expo.modules.documentpicker

class DocumentPickerOptions(
    var copyToCacheDirectory: Boolean = false,
    var type: List<String> = emptyList(),
    var multiple: Boolean = false
)
