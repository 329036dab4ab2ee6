/*
 * Stateless module node declaring no members or supertypes.
 */
package descriptorimpl

class ModuleNode
