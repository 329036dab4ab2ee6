/*
 * Stateless scope, passed nullable to CopyBuilder.withVisibilityScope.
 */
package descriptors

class SubstitutionScope
