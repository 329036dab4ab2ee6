// Stand-in for a library source object that a lazy wraps.
package Z4

class s_2
