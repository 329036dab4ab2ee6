/*
 * Consumes one purchase token through the wrapper's client holder. Mode picks both the params kind
 * and the callback class, and the wrapper must already hold a connection.
 */
package app.billing2

import app.billing.ConsumeParams
import kotlinx.coroutines.CoroutineScope

class ConsumePurchaseTask(
	private val manager: BillingConnectionWrapper,
	private val purchaseToken: String?,
	private val mode: Int
) {
	suspend operator fun invoke(scope: CoroutineScope): Any? {
		val connection = manager.connection ?: throw MissingConnectionException
		val token = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
		// mode 0 builds params of kind 0, every other mode of kind 2
		val params = ConsumeParams(if (mode == 0) 0 else 2).apply {
			purchaseTokenValue = token
		}

		// Mode 0 gets ConsumeCallback and any other mode gets ConsumeRetryCallback, matching the
		// params kind chosen above.
		val consumeCallback = if (mode == 0) {
			ConsumeCallback(connection, params, 0)
		} else {
			ConsumeRetryCallback(connection, params, 0)
		}

		return manager.clientHolderInstance.consume(connection, consumeCallback)
	}

}
