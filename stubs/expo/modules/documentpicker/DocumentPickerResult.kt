// Stand-in for the document picker module's record of a picker result.
package expo.modules.documentpicker

class DocumentPickerResult(var canceled: Boolean = false, var assets: List<DocumentInfo>? = null)
