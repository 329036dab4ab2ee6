/*
 * Stateless package view node with no members of its own.
 */
package descriptorimpl

class PackageViewNode
