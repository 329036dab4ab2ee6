// Stand-in for the wrapper of a Z4.s_2.
package a5

class h(@JvmField val a: Z4.s_2)
