// Stand-in for a library source object that a lazy wraps.
package Y2

class p_2
