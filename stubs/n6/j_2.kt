// Stand-in for a saved-state store kept in shared preferences `l`.
package n6

import android.content.SharedPreferences

class j_2(@JvmField val l: SharedPreferences)
