// Stand-in for the host's modules package: its bridge module holds the registry of the app's modules.
package J5

import app.module.IapModule
import app.privacy.PrivacyModule
import com.facebook.react.bridge.ReactContext
import expo.modules.kotlin.ExpoBridgeModule
import storereview.module.StoreReviewModule

class a_2 : T1.r_2 {
    override fun a(context: ReactContext): List<Any> =
        listOf(ExpoBridgeModule(context, listOf(PrivacyModule(), StoreReviewModule(), IapModule())))
}
