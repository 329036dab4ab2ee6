/*
 * Constructor node typed as a FunctionNode, adding no members.
 */
package descriptorimpl

import descriptors.FunctionNode

class ConstructorNode : FunctionNode
