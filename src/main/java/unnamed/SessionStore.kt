/*
 * Wraps one private SharedPreferences file. The two switches are mirrored in a StateFlow that the
 * UI can observe, while the device id and the pairing are read from and written to the preferences
 * directly. deviceId is synchronized, so two first callers cannot each create a different UUID;
 * the id is stored on first use and returned unchanged after that.
 */
package unnamed

import android.content.Context
import id.my.tampi.TampiApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * What the phone keeps across restarts (SharedPreferences "tampi_session"): the two switches,
 * this phone's device id and the last pairing settings the panel reported.
 */
class SessionStore(app: TampiApp) {
    private val prefs = app.getSharedPreferences("tampi_session", Context.MODE_PRIVATE)
    /**
     * Seeded once from preferences. On a fresh install, processing is on and keep-alive is off.
     */
    private val _settings = MutableStateFlow(SettingsState(prefs.getBoolean(ENABLED, true), prefs.getBoolean(KEEP_ALIVE, false)))

    val settings: StateFlow<SettingsState> = _settings

    /** "Tampi aktif": payment notifications are processed. */
    val enabled: Boolean get() = _settings.value.enabled

    /** "Mode tetap aktif": a foreground notification keeps the app running. */
    val keepAlive: Boolean get() = _settings.value.keepAlive

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(ENABLED, enabled).apply()
        // update changes the value atomically through copy, so a concurrent change to the other
        // switch is not lost.
        _settings.update { it.copy(enabled = enabled) }
    }

    fun setKeepAlive(on: Boolean) {
        prefs.edit().putBoolean(KEEP_ALIVE, on).apply()
        _settings.update { it.copy(keepAlive = on) }
    }

    /** This phone's id toward the panel, made once. */
    @Synchronized
    fun deviceId(): String =
        prefs.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_ID, it).apply() }

    /**
     * A missing URL reads as the empty string.
     */
    fun pairing(): PairingConfig = PairingConfig(
        prefs.getBoolean(PAIRED, false),
        prefs.getString(QRIS_NAME, null),
        prefs.getBoolean(WEBHOOK_ENABLED, false),
        prefs.getString(WEBHOOK_URL, "")!!,
    )

    /**
     * All four keys go through one editor, so they are applied together. A null qrisName removes
     * that key, and pairing() then reads it back as null.
     */
    fun savePairing(config: PairingConfig) {
        prefs.edit()
            .putBoolean(PAIRED, config.paired)
            .putString(QRIS_NAME, config.qrisName)
            .putBoolean(WEBHOOK_ENABLED, config.webhookEnabled)
            .putString(WEBHOOK_URL, config.webhookUrl)
            .apply()
    }

    private companion object {
        const val ENABLED = "enabled"
        const val KEEP_ALIVE = "keep_alive"
        const val DEVICE_ID = "device_id"
        const val PAIRED = "paired"
        const val QRIS_NAME = "qris_name"
        const val WEBHOOK_ENABLED = "webhook_enabled"
        const val WEBHOOK_URL = "webhook_url"
    }
}
