// Stand-in for the clipboard module's owner: the Android context it works in.
package O5

import android.content.Context

class o_2(private val context: Context) {
    fun g(): Context = context
}
