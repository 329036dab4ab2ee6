// Stand-in for the host's HTTP client provider: a client with a fresh cookie holder.
package V0

import android.content.Context
import H2.d_2
import Z8.x_2
import Z8.y_2

object a_2 {
    @JvmStatic
    fun d(context: Context) = y_2(x_2(ArrayList(), d_2()))
}
