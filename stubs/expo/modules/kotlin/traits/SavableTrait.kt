// Stand-in for the module runtime's savable trait: holds its bitmap options record.
package expo.modules.kotlin.traits

interface SavableTrait {
    companion object {
        class SavableBitmapOptions(var compression: Int = 0)
    }
}
