// Stand-in for the short-named record field marker.
package A6

annotation class a_2
