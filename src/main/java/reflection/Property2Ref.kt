/*
 * Open class keeping a container and a property node in Java fields.
 */
package reflection

import descriptorimpl.PropertyNode

open class Property2Ref(@JvmField val container: CallableContainer, @JvmField val descriptor: PropertyNode)
