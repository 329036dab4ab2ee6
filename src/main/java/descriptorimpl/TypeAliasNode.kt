/*
 * Stateless type alias node that DescriptorVisitor.visitTypeAlias accepts as input.
 */
package descriptorimpl

class TypeAliasNode
