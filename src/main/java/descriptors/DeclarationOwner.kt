/*
 * Names a declaration's original; ClassEntry and TypeParameterNode return themselves.
 */
package descriptors

interface DeclarationOwner {
    fun original(): DeclarationOwner
}
