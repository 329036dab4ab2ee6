// Stand-in for a task of a task context; kind 0 counts a run.
package n0

class a_2(private val kind: Int, private val context: d_2) : Runnable {
    override fun run() {
        if (kind == 0) context.b++
    }
}
