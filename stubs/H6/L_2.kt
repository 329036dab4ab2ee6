// Stand-in for the short-named record class marker.
package H6

annotation class L_2
