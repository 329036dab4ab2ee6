// Stand-in for the wrapper of a node's value.
package k6

class a_2(@JvmField val a: Any?)
