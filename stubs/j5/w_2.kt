// Stand-in for the states of a dismissible item.
package j5

enum class w_2 { SHOWN, DISMISSING, DISMISSED }
