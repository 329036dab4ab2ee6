// Stand-in for the host's module registry: g is its app context.
package R8

class B_2(@JvmField val g: C_2)
