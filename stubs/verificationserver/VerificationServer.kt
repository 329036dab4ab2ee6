// Stand-in for the verification servers (0 default, 1 IAPKit): on loopback, checking the billing stand-in.
package verificationserver

import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress

class VerificationServer(private val kind: Int, private val apiKey: String = "") : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://${server.address.hostString}:${server.address.port}/verify"

    init {
        server.createContext("/verify") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val purchase = BillingClient.owns(body.optString("purchaseToken"))
            val (status, answer) = when {
                kind == 1 && exchange.requestHeaders.getFirst("Authorization") != "Bearer $apiKey" -> 401 to "{}"
                kind == 0 -> 200 to JSONObject()
                    .put("isValid", purchase != null && purchase.productId == body.optString("productId")).toString()
                else -> 200 to JSONObject().put("isValid", purchase != null)
                    .put("state", if (purchase != null) "entitled" else "not-entitled").toString()
            }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
