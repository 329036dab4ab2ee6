/*
 * Registers an Expo module named IapModule. Its endConnection function launches a
 * PurchaseFlowCoroutine on a background scope. The billing wrapper is built lazily on first use
 * from the React context and throws ReactContextLost when that context is gone.
 */
package app.module

import app.billing2.BillingConnectionWrapper
import app.billing2.PurchaseFlowCoroutine
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** The app's billing module. */
class IapModule : Module() {
    val mutex = Mutex()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val billing by lazy {
        BillingConnectionWrapper(appContext.reactContext ?: throw Exceptions.ReactContextLost(), "IapModule")
    }

    override fun definition() = ModuleDefinition {
        Name("IapModule")
        AsyncFunction("endConnection") { promise: Promise ->
            scope.launch { PurchaseFlowCoroutine(this@IapModule, l6.l_2(promise)).invoke(this) }
        }
    }
}
