/*
 * Stateless receiver parameter, referenced by PropertyNode, CopyBuilder and DescriptorVisitor.
 */
package descriptorimpl

class ReceiverParameter
