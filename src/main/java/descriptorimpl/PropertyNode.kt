/*
 * A property's nullable dispatch and extension receivers and whether it is isVar.
 */
package descriptorimpl

class PropertyNode(@JvmField val dispatchReceiverParameter: ReceiverParameter?, @JvmField val extensionReceiverParameter: ReceiverParameter?, @JvmField val isVar: Boolean)
