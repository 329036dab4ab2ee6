// Stand-in for a billing connection snapshot: the connection's id and the connection.
package G5

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
