/*
 * Visitor over declaration nodes, with one method per node kind, each taking the node and a
 * caller's data value and returning a result. Node parameters and results are nullable everywhere
 * except visitProperty, where both the node and the result are non-null, and createDescriptor,
 * whose result is non-null though its node may be null.
 */
package descriptors

import descriptorimpl.ClassNode
import descriptorimpl.ConstructorNode
import descriptorimpl.ModuleNode
import descriptorimpl.PackageFragmentNode
import descriptorimpl.PackageViewNode
import descriptorimpl.PropertyGetterNode
import descriptorimpl.PropertyNode
import descriptorimpl.PropertySetterNode
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeAliasNode
import descriptorimpl.TypeParameterNode
import descriptorimpl.ValueParameterNode

interface DescriptorVisitor {
    /**
     * Unlike the visit methods, this one must return a non-null value.
     */
    fun createDescriptor(descriptor: FunctionNode?, data: Any?): Any
    fun visitPackageFragment(descriptor: PackageFragmentNode?, data: Any?): Any?
    fun visitPackageView(descriptor: PackageViewNode?, data: Any?): Any?
    fun visitReceiverParameter(descriptor: ReceiverParameter?, data: Any?): Any?
    fun visitClass(descriptor: ClassNode?, data: Any?): Any?
    fun visitTypeParameter(descriptor: TypeParameterNode?, data: Any?): Any?
    fun visitValueParameter(descriptor: ValueParameterNode?, data: Any?): Any?
    fun visitModule(descriptor: ModuleNode?, data: Any?): Any?
    fun visitTypeAlias(descriptor: TypeAliasNode?, data: Any?): Any?
    fun visitConstructor(descriptor: ConstructorNode?, data: Any?): Any?
    fun visitPropertyGetter(descriptor: PropertyGetterNode?, data: Any?): Any?
    fun visitPropertySetter(descriptor: PropertySetterNode?, data: Any?): Any?
    fun visitProperty(descriptor: PropertyNode, data: Any?): Any
}
