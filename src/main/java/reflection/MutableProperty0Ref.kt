/*
 * Subclass of Property0Ref that adds nothing beyond forwarding its constructor arguments.
 */
package reflection

import descriptorimpl.PropertyNode

class MutableProperty0Ref(container: CallableContainer, descriptor: PropertyNode) : Property0Ref(container, descriptor)
