/*
 * Holds the pairing settings in a StateFlow seeded from SessionStore, so readers see the last
 * known value at once. refresh fetches the device record with an ID token and parses the JSON
 * body. Only a full success passes through update, which writes both the flow and the preferences.
 * The init block follows the auth state for as long as the scope lives. Every failure path returns
 * the cached value unchanged.
 */
package unnamed

import id.my.tampi.TampiApp
import id.my.tampi.data.db.PaymentDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * This phone's pairing with the web panel: whether it is paired to a QRIS and the account's
 * webhook settings. The panel's answer is cached in [SessionStore]; it is asked again on every
 * sign-in and whenever a collector starts reading [config].
 */
class Repository(
    app: TampiApp,
    private val auth: AuthRepository,
    private val store: SessionStore,
    dao: PaymentDao,
    scope: CoroutineScope,
) {
    /**
     * config applies onStart to this flow, so refresh runs to completion before the cache is
     * collected. The first value a collector sees is therefore already the refreshed one, or the
     * cached one when refresh gives up.
     */
    private val cache = MutableStateFlow(store.pairing())

    /** Pairing and webhook settings, refreshed from the panel when collection starts. */
    val config: Flow<PairingConfig> = cache.onStart { refresh() }

    /** The same settings, read for whether the phone is paired. */
    val pairingState: Flow<PairingStatus> get() = config

    init {
        // Runs for the scope's whole life. Any state other than SignedInUser writes a default
        // PairingConfig, which also overwrites the saved pairing in SessionStore.
        scope.launch {
            auth.state.collect { user ->
                if (user is SignedInUser) refresh() else update(PairingConfig())
            }
        }
    }

    /**
     * Runs on IO because the store reads SharedPreferences and may create and save the id.
     */
    suspend fun deviceId(): String = withContext(Dispatchers.IO) { store.deviceId() }

    /** [deviceId] for a caller that passes its own continuation (PanelPingAction). */
    @JvmName("deviceIdWith")
    fun deviceId(completion: Continuation<Any?>): Any? =
        suspend { deviceId() }.startCoroutineUninterceptedOrReturn(completion)

    /** Asks the panel; keeps the cached settings when signed out of Firebase or the panel cannot answer. */
    suspend fun refresh(): PairingConfig = withContext(Dispatchers.IO) {
        // Without a token, nothing is fetched or saved.
        val token = auth.getIdToken(false) ?: return@withContext cache.value
        val response = HttpClientHolder().fetchDevice(store.deviceId(), token)
        // Any response other than PanelResponseOk leaves the cache as it is.
        if (response !is PanelResponseOk) return@withContext cache.value
        // runCatching turns both a parse error and a body that is not a JSON object into null,
        // which keeps the cache.
        val fields = runCatching { JsonConfig.json.parseToJsonElement(response.body).jsonObject }.getOrNull()
            ?: return@withContext cache.value
        fun text(name: String) = fields[name]?.jsonPrimitive?.contentOrNull
        // Missing fields default to false, null or an empty string; for example, {"paired":true}
        // gives paired, no QRIS name, webhook off and an empty URL. A paired or webhook_enabled
        // value that is not a boolean throws out of refresh, since these reads sit outside
        // runCatching.
        val config = PairingConfig(
            fields["paired"]?.jsonPrimitive?.boolean ?: false,
            text("qris_name"),
            fields["webhook_enabled"]?.jsonPrimitive?.boolean ?: false,
            text("webhook_url").orEmpty(),
        )
        update(config)
        config
    }

    /**
     * Sets the in-memory value first, so config's collectors see it at once, and then saves it to
     * preferences.
     */
    private fun update(config: PairingConfig) {
        cache.value = config
        store.savePairing(config)
    }
}
