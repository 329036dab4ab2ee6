// Stand-in for an activity with a back dispatcher, whose c() goes back by closing the activity.
package b

open class x_2 : l_2() {
    private val back = Back()

    fun a(): Back = back

    inner class Back {
        fun c() = finish()
    }
}
