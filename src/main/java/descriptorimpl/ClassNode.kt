/*
 * Empty class node with no state; instances differ only by identity.
 */
package descriptorimpl

class ClassNode
