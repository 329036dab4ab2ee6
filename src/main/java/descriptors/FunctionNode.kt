/*
 * Method-less interface implemented by constructor, getter and setter nodes.
 */
package descriptors

interface FunctionNode
