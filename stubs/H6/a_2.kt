// Stand-in for a value with an optional formatter of its own.
package H6

class a_2(@JvmField val a: Any?, @JvmField val b: S_2?)
