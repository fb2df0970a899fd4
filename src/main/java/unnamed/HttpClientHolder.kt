/*
 * Sends blocking HTTP calls to the web panel and turns every outcome into a PanelResponse instead
 * of throwing for HTTP or network errors. send and fetchDevice only pick a path, method and body.
 * call builds the URL from baseUrl, attaches the bearer token, runs the request on one shared
 * client, and maps 2xx, error statuses and IOException to Ok or Error. When baseUrl is missing, an
 * error returns before any network use.
 */
package unnamed

import id.my.tampi.TampiApp
import id.my.tampi.webhook.WebhookPayload
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The HTTP client toward the web panel (base URL from the string resource panel_base_url). Calls
 * block; run them off the main thread. Every call carries the Firebase ID token.
 */
class HttpClientHolder {
    /** Posts [payload] as JSON to the panel's events endpoint. */
    fun send(payload: WebhookPayload, token: String?): PanelResponse {
        @Suppress("UNCHECKED_CAST")
        val serializer = WebhookPayload.Companion.serializer() as kotlinx.serialization.KSerializer<WebhookPayload>
        // The payload is encoded with the app's shared JSON settings and sent as UTF-8 JSON.
        val body = JsonConfig.json.encodeToString(serializer, payload).toRequestBody(MEDIA_TYPE)
        return call("api/v1/events", token) { post(body) }
    }

    /** This phone's pairing and webhook settings as the panel holds them. */
    fun fetchDevice(deviceId: String, token: String): PanelResponse = call("api/v1/devices/$deviceId", token) { get() }

    private fun call(path: String, token: String?, method: Request.Builder.() -> Request.Builder): PanelResponse {
        // An Error with null status covers both this missing setting and unreachable hosts, so
        // callers cannot tell them apart by status alone.
        val base = baseUrl() ?: return PanelResponseError(null, "alamat panel (panel_base_url) belum diatur")
        // Trailing slashes of the base are trimmed before exactly one is added, so a base with or
        // without a final slash builds the same URL.
        val request = Request.Builder()
            .url(base.trimEnd('/') + "/" + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .method()
            .build()
        return try {
            // The response body is read in full, and use closes the response afterwards, which
            // frees the connection even when reading fails.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    PanelResponseOk(text)
                } else {
                    // An error body is read as a JSON object of strings and its "error" value is
                    // kept. If the body is not such an object or has no "error" key, the reason
                    // becomes "HTTP <code>", e.g. "HTTP 404".
                    val reason = runCatching { JsonConfig.json.decodeFromString<Map<String, String>>(text)["error"] }.getOrNull()
                    PanelResponseError(response.code, reason ?: "HTTP ${response.code}")
                }
            }
        } catch (error: IOException) {
            // Only IOException is caught here; other exceptions reach the caller. A timeout, which
            // is an IOException, ends up here with a null status.
            PanelResponseError(null, error.message ?: error.javaClass.simpleName)
        }
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * One client held in the companion, so every holder shares its connection pool. Connecting
         * may take up to 10 s and waiting for data up to 20 s.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        /** The panel_base_url string resource, or null when the app does not define it. */
        @JvmStatic
        fun baseUrl(): String? {
            val app = TampiApp.instance ?: return null
            // Looked up by name at runtime, so a build without this string returns 0 and compiles
            // without error.
            val id = app.resources.getIdentifier("panel_base_url", "string", app.packageName)
            return if (id == 0) null else app.getString(id)
        }
    }
}
