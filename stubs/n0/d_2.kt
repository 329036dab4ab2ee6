// Stand-in for a task context: h() its runner, `b` how many of its tasks have run.
package n0

class d_2 {
    @JvmField var b = 0

    fun h(): d_2 = this

    fun a(task: Runnable) = task.run()
}
