// Stand-in for saved-state support: one saved-state Bundle per store owner, made on first use.
package androidx.lifecycle

import android.os.Bundle

object M_2 {
    @JvmStatic
    fun e(owner: W_2): Any = owner.a.getOrPut("saved-state") { Bundle() }
}
