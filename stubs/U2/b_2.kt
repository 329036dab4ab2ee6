// Stand-in for React Native's main package: gives the appearance module.
package U2

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.appearance.AppearanceModule

class b_2 : T1.r_2 {
    override fun a(context: ReactContext): List<Any> = listOf(AppearanceModule(context))
}
