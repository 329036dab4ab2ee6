/*
 * Subclass of Property1Ref that only forwards its container and descriptor.
 */
package reflection

import descriptorimpl.PropertyNode

class MutableProperty1Ref(container: CallableContainer, descriptor: PropertyNode) : Property1Ref(container, descriptor)
