/*
 * Getter node typed as a FunctionNode, with no state of its own.
 */
package descriptorimpl

import descriptors.FunctionNode

class PropertyGetterNode : FunctionNode
