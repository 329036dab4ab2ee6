// Stand-in for a package's hook that runs before the React host is built.
package T5

fun interface b_2 {
    fun a()
}
