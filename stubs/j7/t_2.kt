// Stand-in for the short-named annotation kind.
package j7

enum class t_2 { k }
