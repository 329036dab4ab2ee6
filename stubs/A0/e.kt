// Stand-in for a library value that a lazy hands back as it is.
package A0

class e
