// Stand-in for the React host's delegate: context, packages, JS entry and bundle names, host handlers.
package J5

import android.content.Context
import java.lang.ref.WeakReference

class d_2(
    @JvmField val a: WeakReference<Context>,
    @JvmField val b: List<T1.r_2>,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: List<Any?>,
)
