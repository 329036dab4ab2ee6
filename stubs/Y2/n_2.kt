// Stand-in for the wrapper of a Y2.p_2.
package Y2

class n_2(@JvmField val a: p_2)
