/*
 * Sends a JSON body by HTTP POST and returns the answer as text, adding a bearer Authorization
 * header only when a key is given.
 */
package app.verification

import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Posts body to url and returns the answer's text; an answer other than 200 fails. */
fun postJson(url: String, body: JSONObject, apiKey: String?): String {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "POST"
        // Must be set before outputStream is opened, or the body cannot be written.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (apiKey != null) connection.setRequestProperty("Authorization", "Bearer $apiKey")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // Any status other than 200, even another 2xx such as 201, throws before the body is read.
        if (connection.responseCode != 200) throw IOException("Verification server answered " + connection.responseCode)
        return connection.inputStream.use { it.readBytes().decodeToString() }
    } finally {
        // Runs after success and after every throw, including the non-200 one.
        connection.disconnect()
    }
}
