// Stand-in for the host's numbered packages (0 and 1), which add no native modules here.
package E5

import com.facebook.react.bridge.ReactContext

class e(@JvmField val a: Int) : T1.r_2 {
    override fun a(context: ReactContext): List<Any> = emptyList()
}
