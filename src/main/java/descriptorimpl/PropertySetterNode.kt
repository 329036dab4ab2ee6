/*
 * Setter node typed as a FunctionNode, holding no state at all.
 */
package descriptorimpl

import descriptors.FunctionNode

class PropertySetterNode : FunctionNode
