// Stand-in for the host's app context: k is the context its modules' coroutines run in.
package R8

class C_2(@JvmField val k: D_2)
