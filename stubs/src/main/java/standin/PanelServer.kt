/** Stand-in for the Tampi web panel: a small HTTP server on 127.0.0.1 that takes the phone's events and pings and forwards them to the user's webhook. */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * What the panel holds per account (the Firebase uid): which phones are paired to which QRIS, and
 * the webhook settings. The phone authenticates with its Firebase ID token.
 *
 * - `GET /api/v1/devices/{deviceId}`: this phone's pairing and webhook settings.
 * - `POST /api/v1/events` (a WebhookPayload): stored, then forwarded to the webhook with
 *   X-Tampi-Event, X-Tampi-Event-Id, X-Tampi-Timestamp (unix seconds) and X-Tampi-Signature =
 *   "sha256=" + hex HMAC-SHA256("timestamp.body", secret). A "ping" is forwarded whenever a URL is
 *   set; a payment only while the webhook is on. The answer is the Reply the app decodes
 *   (ok, http_status, elapsed_ms, webhook_enabled, error).
 *
 * The port comes from the system property "tampi.panel.port" (default 8765, the app's
 * panel_base_url).
 */
object PanelServer {
    class Webhook(@JvmField val url: String, @JvmField val secret: String, @JvmField val enabled: Boolean)

    class Event(@JvmField val uid: String, @JvmField val deviceId: String, @JvmField val event: String, @JvmField val eventId: String, @JvmField val body: String)

    class Delivery(@JvmField val url: String, @JvmField val headers: Map<String, String>, @JvmField val body: String, @JvmField val status: Int)

    private val pairings = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
    private val webhooks = ConcurrentHashMap<String, Webhook>()

    @JvmField
    val events = CopyOnWriteArrayList<Event>()

    @JvmField
    val deliveries = CopyOnWriteArrayList<Delivery>()

    private var server: HttpServer? = null

    /** Starts the server (once) and returns its port. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val port = System.getProperty("tampi.panel.port")?.toInt() ?: 8765
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/api/v1/devices/") { exchange -> handle(exchange) { uid -> device(uid, exchange) } }
        http.createContext("/api/v1/events") { exchange -> handle(exchange) { uid -> event(uid, exchange) } }
        http.start()
        server = http
        return http.address.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun reset() {
        pairings.clear()
        webhooks.clear()
        events.clear()
        deliveries.clear()
    }

    /** The user pairs this phone to one of their QRIS codes in the panel. */
    @JvmStatic
    fun pair(uid: String, deviceId: String, qrisName: String) {
        pairings.getOrPut(uid) { ConcurrentHashMap() }[deviceId] = qrisName
    }

    @JvmStatic
    fun unpair(uid: String, deviceId: String) {
        pairings[uid]?.remove(deviceId)
    }

    @JvmStatic
    fun setWebhook(uid: String, url: String, secret: String, enabled: Boolean) {
        webhooks[uid] = Webhook(url, secret, enabled)
    }

    /** "sha256=" + hex HMAC-SHA256 of "timestamp.body" under [secret], as a receiving server checks it. */
    @JvmStatic
    fun signature(secret: String, timestamp: String, body: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return "sha256=" + mac.doFinal("$timestamp.$body".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private class Answer(val status: Int, val body: JsonObject)

    private fun handle(exchange: HttpExchange, route: (String) -> Answer) {
        val answer = try {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val claims = TokenSigner.verify(token, TokenSigner.FIREBASE_ISSUER_PREFIX)
            val uid = (claims?.get("sub") as? JsonPrimitive)?.content
            if (uid == null) failure(401, "ID token tidak sah atau kedaluwarsa") else route(uid)
        } catch (error: Exception) {
            failure(400, "Permintaan tidak bisa dibaca: ${error.message}")
        }
        val bytes = answer.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun failure(status: Int, error: String) = Answer(status, buildJsonObject { put("error", error) })

    private fun device(uid: String, exchange: HttpExchange): Answer {
        if (exchange.requestMethod != "GET") return failure(405, "Metode tidak didukung")
        val deviceId = exchange.requestURI.path.removePrefix("/api/v1/devices/")
        val qris = pairings[uid]?.get(deviceId)
        val webhook = webhooks[uid]
        return Answer(200, buildJsonObject {
            put("paired", qris != null)
            put("qris_name", qris)
            put("webhook_enabled", webhook?.enabled ?: false)
            put("webhook_url", webhook?.url ?: "")
        })
    }

    private fun event(uid: String, exchange: HttpExchange): Answer {
        if (exchange.requestMethod != "POST") return failure(405, "Metode tidak didukung")
        val body = exchange.requestBody.use { String(it.readBytes()) }
        val payload = kotlinx.serialization.json.Json.parseToJsonElement(body).jsonObject
        fun text(name: String) = (payload[name] as? JsonPrimitive)?.content.orEmpty()
        if (text("account_id") != uid) return failure(403, "Akun tidak cocok dengan token")
        val deviceId = text("device_id")
        if (pairings[uid]?.containsKey(deviceId) != true) return failure(409, "HP ini belum dipasangkan ke QRIS mana pun")
        val kind = text("event")
        events.add(Event(uid, deviceId, kind, text("event_id"), body))
        val webhook = webhooks[uid]
        val enabled = webhook?.enabled ?: false
        if (webhook == null || webhook.url.isBlank()) return reply(false, 0, 0, enabled, "Alamat webhook belum diatur di panel")
        if (kind != "ping" && !enabled) return reply(true, 0, 0, false, "")
        val started = System.nanoTime()
        return try {
            val status = forward(webhook, kind, text("event_id"), body)
            reply(status in 200..299, status, (System.nanoTime() - started) / 1_000_000, enabled, "")
        } catch (error: Exception) {
            reply(false, 0, (System.nanoTime() - started) / 1_000_000, enabled, "Server tidak bisa dihubungi: ${error.message}")
        }
    }

    private fun reply(ok: Boolean, status: Int, elapsedMs: Long, enabled: Boolean, error: String) = Answer(200, buildJsonObject {
        put("ok", ok)
        put("http_status", status)
        put("elapsed_ms", elapsedMs)
        put("webhook_enabled", enabled)
        put("error", error)
    })

    private fun forward(webhook: Webhook, kind: String, eventId: String, body: String): Int {
        val timestamp = (TokenSigner.now() / 1000).toString()
        val headers = linkedMapOf(
            "Content-Type" to "application/json",
            "X-Tampi-Event" to kind,
            "X-Tampi-Event-Id" to eventId,
            "X-Tampi-Timestamp" to timestamp,
            "X-Tampi-Signature" to signature(webhook.secret, timestamp, body),
        )
        val connection = URL(webhook.url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5_000
            connection.readTimeout = 10_000
            connection.requestMethod = "POST"
            connection.doOutput = true
            headers.forEach(connection::setRequestProperty)
            connection.outputStream.use { it.write(body.toByteArray()) }
            val status = connection.responseCode
            deliveries.add(Delivery(webhook.url, headers, body, status))
            return status
        } finally {
            connection.disconnect()
        }
    }
}
