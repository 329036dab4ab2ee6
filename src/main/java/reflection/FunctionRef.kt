/*
 * Pairs a container with an optional function descriptor, both exposed as Java fields.
 */
package reflection

import descriptors.FunctionNode

class FunctionRef(@JvmField val container: CallableContainer, @JvmField val descriptor: FunctionNode?)
