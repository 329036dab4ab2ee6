// Stand-in for the host's event emitter service.
package U5

class a_2
