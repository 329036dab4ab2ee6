// Stand-in for a library value that a lazy hands back as it is.
package E7

class u_2
