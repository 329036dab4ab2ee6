/*
 * Type parameter node that is its own original, since original returns this.
 */
package descriptorimpl

import descriptors.DeclarationOwner

class TypeParameterNode : DeclarationOwner {
    override fun original(): DeclarationOwner = this
}
