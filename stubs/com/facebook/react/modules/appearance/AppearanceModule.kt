// Stand-in for React Native's appearance module: b() reads the color scheme of its context.
package com.facebook.react.modules.appearance

import android.content.res.Configuration
import com.facebook.react.bridge.ReactContext

class AppearanceModule(@JvmField val context: ReactContext) {
    companion object {
        @JvmStatic
        fun b(module: AppearanceModule): String {
            val night = module.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        }
    }
}
