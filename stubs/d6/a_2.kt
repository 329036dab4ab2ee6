// Stand-in for a module whose `c` holds a deferred value.
package d6

class a_2(@JvmField val c: Any?)
