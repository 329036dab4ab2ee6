/*
 * Bundles three suspendable jobs into one invokable object, and the constructor's variant picks
 * which one runs: connecting a billing client, running a block under a gate's mutex, or ending a
 * module's connection under that module's mutex. The connect job shares the client, the pending
 * request and the generation with BillingConnectionWrapper under its lock. A caller that finds a
 * pending request joins it and waits on its completion. The caller that creates the request builds
 * a client, installs it only if its generation and request are still current, then starts the
 * connection and waits up to 15 seconds.
 */
package app.billing2

import app.callbacks.CallbackMapper
import app.common.resolveFeatures
import app.listeners.ConnectionListener
import app.module.IapModule
import app.module.ModuleCallback
import app.module.ModuleLog
import app.sync.SerialGate
import app.util.awaitGuarded
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * variant picks the branch in invoke, and target and argument hold that branch's inputs untyped
 * until invoke casts them back.
 */
class PurchaseFlowCoroutine private constructor(
    private val variant: Int,
    private val target: Any?,
    private val argument: Any?
) {
    /**
     * Variant 0: connect, where a null request falls back to default features and rendering.
     */
    constructor(connection: BillingConnectionWrapper, callback: PurchaseFlowRequest?) : this(0, connection, callback)

    /**
     * Passes the caller's variant through unchanged, so the request only reaches connect when that
     * value is 0.
     */
    constructor(request: PurchaseFlowRequest?, connection: BillingConnectionWrapper, variant: Int) : this(variant, connection, request)

    /**
     * Variant 1: run the block while holding the gate's mutex.
     */
    constructor(gate: SerialGate, block: suspend CoroutineScope.() -> Unit) : this(1, gate, block)

    /**
     * Variant 2: end the module's connection and settle the promise.
     */
    constructor(module: IapModule, promise: l6.l_2) : this(2, module, promise)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> connect(target as BillingConnectionWrapper, argument as PurchaseFlowRequest?)
        1 -> runLocked(scope, target as SerialGate, argument as suspend CoroutineScope.() -> Unit)
        else -> endModuleConnection(target as IapModule, argument as l6.l_2)
    }

    private suspend fun connect(connection: BillingConnectionWrapper, callback: PurchaseFlowRequest?): Boolean {
        // Reuses the pending connection attempt or registers a new one.
        val attempt = synchronized(connection.lock) {
            val inactive = connection.client
            if (inactive != null && inactive.isReady) {
                // This return leaves connect itself, so a client that is already ready skips
                // creating any attempt.
                return true
            }
            val storeRequest = connection.pendingRequest
            if (storeRequest != null) {
                // Another caller owns this attempt, so this one only waits for its result.
                ConnectionAttempt(storeRequest, false)
            } else {
                val productIds = connection.features.toSet()
                // The connection's features are narrowed by the request's requested features, and
                // the result drives both the mode and the option set.
                val filterResult = resolveFeatures(productIds, callback?.requestedFeatures)

                val optionKey = BillingProgram.UserChoiceBilling
                val hasChoice = filterResult.contains(optionKey)

                // User choice mode is picked only when the filtered features contain
                // UserChoiceBilling.
                val selection: BillingMode = if (hasChoice) {
                    BillingMode.UserChoice
                } else {
                    BillingMode.Standard
                }

                val filteredSet = filterResult.toSet()

                // Unspecified counts as absent, so a null request or Unspecified both end up
                // GoogleRendered.
                val effectiveMode = callback?.renderingMode?.takeIf { it != RenderingMode.Unspecified }

                val renderMode = effectiveMode ?: RenderingMode.GoogleRendered

                val clientConfig = ClientConfig(
                    selectionMode = selection,
                    filteredOptions = filteredSet,
                    renderingMode = renderMode
                )

                // Stamping the request with the current generation lets the later checks detect
                // that the connection has moved on.
                val newRequest = StoreRequest(
                    id = connection.generation,
                    request = clientConfig,
                    productIds = productIds
                )

                // Publishing the request under the lock is what lets concurrent callers find it
                // and join.
                connection.pendingRequest = newRequest
                ConnectionAttempt(newRequest, true)
            }
        }

        val activeRequest = attempt.state
        if (!attempt.isNew) {
            // A joiner gets false after 15 seconds without a result, but it leaves the attempt
            // itself untouched.
            val timeoutResult = withTimeoutOrNull(15000L) { activeRequest.completion.await() }
            return timeoutResult ?: false
        }

        val config = activeRequest.request
        // Without Play services the attempt is reported failed through finishConnect before any
        // client is built.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(connection.context) != ConnectionResult.SUCCESS) {
            connection.finishConnect(activeRequest, null, false)
            return false
        }

        // The client is built outside the lock, which is why it is rechecked before being
        // installed.
        val built = runCatching { connection.buildClient(config, activeRequest.id) }
        val buildError = built.exceptionOrNull()
        if (buildError != null) {
            BillingLog.e("Failed to build BillingClient: " + buildError.message, "OpenIapModule")
            connection.finishConnect(activeRequest, null, false)
            return false
        }
        val billingClient = built.getOrThrow()

        // Installs the new client only if this attempt is still the current one.
        val (isCurrent, previousClient, callbacks) = synchronized(connection.lock) {
            // Both the generation and the identity of the pending request must match, or the new
            // client is discarded.
            if (connection.generation == activeRequest.id && connection.pendingRequest === activeRequest) {
                val previous = connection.replaceClient(billingClient)
                // Callbacks bound to the replaced client are collected under the lock here and run
                // just below.
                val released = previous
                    ?.takeIf { it !== billingClient }
                    ?.let { connection.callbackRegistry.collectFor(it, CallbackMapper(9)) }
                Triple<Boolean, BillingClient?, List<() -> Unit>>(true, previous, released ?: emptyList())
            } else {
                Triple<Boolean, BillingClient?, List<() -> Unit>>(false, null, emptyList())
            }
        }
        // These callbacks run after the lock is released.
        for (pending in callbacks) {
            pending()
        }

        // A stale attempt ends its own client and completes false directly, without going through
        // finishConnect.
        if (!isCurrent) {
            billingClient.endConnection()
            activeRequest.completion.complete(false)
            return false
        }

        // Any purchase running on the replaced client is failed before that client's connection is
        // ended.
        if (previousClient != null && previousClient !== billingClient) {
            connection.failActivePurchase(
                previousClient,
                BillingError("Billing client was replaced during purchase")
            )
            previousClient.endConnection()
        }

        // A client that is ready already needs no listener and finishes at once.
        if (billingClient.isReady) {
            connection.finishConnect(activeRequest, billingClient, true)
            return true
        }

        val listener = ConnectionListener(connection, activeRequest, billingClient, 10)
        // startConnection runs under the lock only if the attempt is still current and its client
        // is still the installed one; null marks the attempt stale.
        val started: Result<Unit>? = synchronized(connection.lock) {
            if (connection.generation == activeRequest.id &&
                connection.pendingRequest === activeRequest &&
                connection.client === billingClient
            ) {
                runCatching { billingClient.startConnection(listener) }
            } else {
                null
            }
        }
        if (started == null) {
            billingClient.endConnection()
            activeRequest.completion.complete(false)
            return false
        }

        val startError = started.exceptionOrNull()
        // A start failure is reported, yet control still falls through to the wait below.
        if (startError != null) {
            BillingLog.e("Billing startConnection failed: " + startError.message, "OpenIapModule")
            connection.finishConnect(activeRequest, billingClient, false)
        }

        // On a 15 second timeout the attempt is finished as failed and false is returned.
        val connected = withTimeoutOrNull(15000L) { activeRequest.completion.await() }
        if (connected == null) {
            connection.finishConnect(activeRequest, billingClient, false)
            return false
        }
        return connected
    }

    private suspend fun runLocked(
        scope: CoroutineScope,
        gate: SerialGate,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Blocks that share a gate run one at a time.
        gate.mutex.withLock {
            scope.block()
        }
    }

    private suspend fun endModuleConnection(module: IapModule, promise: l6.l_2) {
        module.mutex.withLock {
            try {
                // The module task runs under the module mutex, and its result is cast to Boolean.
                val ended = awaitGuarded(ModuleTask(8, module, null), ModuleCallback(module, 0)) as Boolean
                ModuleLog.logResult("endConnection", ended)
                promise.b(ended)
            } catch (e: Exception) {
                ModuleLog.logFailure("endConnection", e)
                // A CodedError keeps its own code, and any other exception gets
                // BillingError.DEFAULT_CODE.
                val code = (e as? CodedError)?.code ?: BillingError.DEFAULT_CODE
                promise.reject(code, e.message, e)
            }
        }
    }
}
