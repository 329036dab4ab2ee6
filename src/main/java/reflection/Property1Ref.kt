/*
 * Open base class storing a container and property node as Java fields.
 */
package reflection

import descriptorimpl.PropertyNode

open class Property1Ref(@JvmField val container: CallableContainer, @JvmField val descriptor: PropertyNode)
