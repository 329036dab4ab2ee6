/*
 * Stateless visibility value taken by CopyBuilder.withVisibility.
 */
package descriptors

class Visibility
