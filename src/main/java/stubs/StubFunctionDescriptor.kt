/*
 * A FunctionNode implementation that declares no members of its own.
 */
package stubs

import descriptors.FunctionNode

class StubFunctionDescriptor : FunctionNode
