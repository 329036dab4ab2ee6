// Stand-in for the module host's services (`a`), by type.
package l6

class p {
    @JvmField val a = HashMap<Class<*>, Any>()
}
