// Stand-in for the host's cookie holder type.
package H2

interface a_2
