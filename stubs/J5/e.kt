// Stand-in for the React host's instance listener that passes events to the host handlers.
package J5

class e(@JvmField val a: List<Any?>)
