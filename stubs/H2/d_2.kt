// Stand-in for the host's cookie holder.
package H2

class d_2 : a_2
