/*
 * Extends Property2Ref without members, passing both arguments straight to it.
 */
package reflection

import descriptorimpl.PropertyNode

class MutableProperty2Ref(container: CallableContainer, descriptor: PropertyNode) : Property2Ref(container, descriptor)
