/*
 * Fluent contract for copying a function declaration: each with-call returns a CopyBuilder to
 * chain the next call on, and buildDescriptor ends the chain.
 */
package descriptors

import annotations.AnnotationSet
import descriptorimpl.ReceiverParameter
import names.Identifier
import types.TypeRef

interface CopyBuilder {
    /**
     * May give null, so callers must check the result before use.
     */
    fun buildDescriptor(): FunctionNode?
    fun withAnnotations(additionalAnnotations: AnnotationSet): CopyBuilder
    fun withCompanion(): CopyBuilder
    fun withConstants(): CopyBuilder
    fun withContextReceivers(parameters: List<*>?): CopyBuilder
    fun withDefault(): CopyBuilder
    fun withExtensions(): CopyBuilder
    fun withInnerClasses(): CopyBuilder
    fun withKind(kind: Int): CopyBuilder
    fun withName(name: Identifier): CopyBuilder
    fun withNothing(): CopyBuilder
    fun withOwner(owner: DeclarationOwner): CopyBuilder
    fun withSuperTypes(): CopyBuilder
    fun withType(type: TypeRef): CopyBuilder
    /**
     * Both this parameter and the scope given to withVisibilityScope may be null.
     */
    fun withTypeArgument(parameter: ReceiverParameter?): CopyBuilder
    fun withVisibility(visibility: Visibility): CopyBuilder
    fun withVisibilityScope(scope: SubstitutionScope?): CopyBuilder
}
