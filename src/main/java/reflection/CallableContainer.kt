/*
 * Declares an empty class with no members.
 */
package reflection

class CallableContainer
