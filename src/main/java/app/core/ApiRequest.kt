@file:JvmName("ApiRequests")

package app.core

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's server. Its address is not in the app: the system property typa.api.base sets it, and
 * without one it is the stand-in server of stubs/ (ThemeServer) on this machine.
 */
val apiBase: String
    get() = System.getProperty("typa.api.base", "http://127.0.0.1:8585")

/**
 * Posts body as JSON to path on the app's server and returns the JSON reply, or null when the
 * server cannot be reached or does not answer JSON. Blocking: callers run it on Dispatchers.IO.
 */
fun ApiRequest(path: String, body: JSONObject): JSONObject? = apiCall(path, body)

/** Fetches path from the app's server (the theme list); blocking, like ApiRequest. */
class ApiRequestJob(private val path: String) {
    fun run(): JSONObject? = apiCall(path, null)
}

/**
 * Any failure ends in null: a bad address, a timeout, an error status (inputStream throws for it)
 * or a reply that is not a JSON object.
 */
private fun apiCall(path: String, body: JSONObject?): JSONObject? = try {
    val connection = URL(apiBase + path).openConnection() as HttpURLConnection
    // Waits 10 s to connect and 20 s for the reply.
    connection.connectTimeout = 10_000
    connection.readTimeout = 20_000
    // Without a body no method is set, so the request is a GET.
    if (body != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
    }
    try {
        JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
    } finally {
        connection.disconnect()
    }
} catch (e: Exception) {
    null
}
