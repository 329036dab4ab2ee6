package app.billing2

import kotlinx.coroutines.CompletableDeferred

/** One connection attempt: its generation, config and features; completion tells whether it connected. */
class StoreRequest(val id: Int, val request: ClientConfig, val productIds: Set<BillingProgram>) {
    val completion = CompletableDeferred<Boolean>()
}
