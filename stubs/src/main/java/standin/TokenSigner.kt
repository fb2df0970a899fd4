/** Stand-in for Google's token services: signs and checks the Google and Firebase ID tokens the stand-ins hand out. */
package standin

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * JWT-shaped tokens (header.claims.signature, base64url) signed with HMAC-SHA256 under a key made
 * once per process, which every stand-in in the process shares.
 */
object TokenSigner {
    const val GOOGLE_ISSUER = "https://accounts.google.com"
    const val FIREBASE_ISSUER_PREFIX = "https://securetoken.google.com/"

    /** The stand-ins' clock in milliseconds; a test can move it. */
    @JvmStatic
    var clock: () -> Long = System::currentTimeMillis

    /**
     * Google signs these tokens with RS256 keys it publishes; this random HMAC key lives only in
     * this process, so its tokens fail elsewhere or after a restart.
     */
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val header = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray())

    @JvmStatic
    fun now(): Long = clock()

    @JvmStatic
    fun sign(claims: JsonObject): String {
        val body = header + "." + encode(claims.toString().toByteArray())
        return body + "." + encode(mac(body))
    }

    /** The claims of a token this process signed, issued by [issuerPrefix] and not expired; else null. */
    @JvmStatic
    fun verify(token: String?, issuerPrefix: String): JsonObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        val given = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        if (!MessageDigest.isEqual(given, mac(parts[0] + "." + parts[1]))) return null
        val claims = runCatching {
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        }.getOrNull() ?: return null
        val issuer = (claims["iss"] as? JsonPrimitive)?.content ?: return null
        val expires = claims["exp"]?.jsonPrimitive?.longOrNull ?: return null
        // Firebase's verifyIdToken also checks aud, iat, sub and auth_time; here only the issuer
        // prefix and expiry count.
        return if (issuer.startsWith(issuerPrefix) && expires * 1000 > now()) claims else null
    }

    private fun mac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(text.toByteArray())
        }

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
