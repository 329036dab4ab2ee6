/*
 * Open base holding a container and a property node as Java fields.
 */
package reflection

import descriptorimpl.PropertyNode

open class Property0Ref(@JvmField val container: CallableContainer, @JvmField val descriptor: PropertyNode)
