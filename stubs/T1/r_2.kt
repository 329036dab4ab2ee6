// Stand-in for a React package: the native modules it gives a React context.
package T1

import com.facebook.react.bridge.ReactContext

interface r_2 {
    fun a(context: ReactContext): List<Any>
}
