/*
 * Data types shared by the app's services, network client and screens. A captured
 * NotificationRecord goes to Notifier.process, which answers with one ProcessResult: a queued
 * payment, unpaired, paused, not recognised, or signed out. SignedOut implements both AuthUser and
 * ProcessResult, so a `when` over either sealed interface must handle it. PairingConfig,
 * PanelResponse and PingResult carry what the panel reports. PaymentScreenState gathers the
 * summary, rows, queue counts, pairing and user into one immutable value per screen update.
 * @JvmField lets the Java UI code read these fields directly, without getters.
 */
package unnamed

import java.time.LocalDate

/** The signed-in state the app shows: [SignedOut] or a [SignedInUser]. */
sealed interface AuthUser

/** Nobody is signed in. Also the [Notifier] answer for a notification that arrives while signed out. */
object SignedOut : AuthUser, ProcessResult

/** A snapshot of the signed-in Firebase user (the account screen reads it as [AccountInfo]). */
class SignedInUser(
    uid: String,
    email: String?,
    displayName: String?,
    photoUrl: String?,
    providers: Set<SignInProvider>,
    isEmailVerified: Boolean,
) : AccountInfo(uid, email, displayName, photoUrl, providers, isEmailVerified), AuthUser {
    /**
     * Prints only the uid, email, linked providers and verified flag inherited from AccountInfo.
     * The display name and photo URL passed to the constructor are left out of the text.
     */
    override fun toString() = "SignedInUser(uid=$uid, email=$email, providers=$linkedProviders, verified=$emailVerified)"
}

/** Sign-in methods in the order the account screen lists them. */
enum class SignInProvider { Google, Apple, Email }

/** The same object under the name PanelPingAction's sign-in block uses. */
typealias AuthManager = AuthRepository

/** A notification as the listener (or the simulation) captured it. */
data class NotificationRecord(
    val packageName: String,
    val appName: String,
    val key: String,
    val title: String,
    val text: String,
    val postedAt: Long,
    val capturedAt: Long,
)

/** What [Notifier.process] decided about a notification. */
sealed interface ProcessResult

/** Recognised as a payment and queued for the panel. */
class ProcessedPayment(val eventId: String, val amount: Long, val payer: String?) : ProcessResult

/** Signed in, but this phone is not paired to a QRIS in the web panel. */
object DeviceUnpaired : ProcessResult

/** "Tampi aktif" is off. */
object ProcessingPaused : ProcessResult

/** Not a payment notification (or one this app cannot read). */
object NotRecognised : ProcessResult

/** Pairing and webhook settings of this phone as the panel reports them (cached locally). */
data class PairingConfig(
    @JvmField val paired: Boolean = false,
    @JvmField val qrisName: String? = null,
    @JvmField val webhookEnabled: Boolean = false,
    @JvmField val webhookUrl: String = "",
) {
    /**
     * Reads the same flag as `paired`. A default PairingConfig therefore counts as unpaired, with
     * the webhook off and an empty URL.
     */
    fun isPaired(): Boolean = paired
}

/** The pairing state is read from the same settings. */
typealias PairingStatus = PairingConfig

/** Result of the "Uji koneksi" ping through the panel. */
data class PingResult(
    @JvmField val ok: Boolean,
    @JvmField val httpCode: Int?,
    @JvmField val elapsedMs: Long,
    @JvmField val message: String,
)

/** Outcome of a call to the panel. */
sealed interface PanelResponse

/** The panel answered 2xx with [body]. */
class PanelResponseOk(@JvmField val body: String) : PanelResponse

/** The panel answered an error [status], or could not be reached (status null). */
class PanelResponseError(@JvmField val status: Int?, @JvmField val reason: String) : PanelResponse

/** The "Tampi aktif" and "Mode tetap aktif" switches. */
data class SettingsState(@JvmField val enabled: Boolean = true, @JvmField val keepAlive: Boolean = false)

/** The simulation area before any simulation ran. */
object SimulationIdle

/** One row of the payments list. */
class NotificationEntry(
    @JvmField val id: Long,
    @JvmField val eventId: String,
    @JvmField val packageName: String,
    @JvmField val appName: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val postedAt: Long,
    @JvmField val amount: Long?,
    @JvmField val currency: String,
    @JvmField val payer: String?,
    @JvmField val status: PaymentStatus,
) {
    /**
     * Builds a list row from a loaded PaymentEvent by copying its fields in constructor order.
     */
    companion object {
        /**
         * A null currency on the event becomes "IDR", so `currency` on a row is never null. An
         * event with currency null and amount 12500 yields a row that Formatters shows as
         * "Rp12.500".
         */
        @JvmStatic
        fun of(event: PaymentEvent) = NotificationEntry(
            event.id, event.eventId, event.packageName, event.appName, event.title, event.text, event.postedAt, event.amount, event.currency ?: "IDR", event.payer, event.status,
        )
    }
}

/** Payments of one day. */
class DayTotal(@JvmField val day: LocalDate, @JvmField val count: Int, @JvmField val amount: Long)

/** Today's card: total, largest payment, count, yesterday's total and the last 7 days (oldest first). */
class DailySummary(
    @JvmField val total: Long = 0,
    @JvmField val largest: Long = 0,
    @JvmField val dayTotals: List<DayTotal> = emptyList(),
    @JvmField val count: Int = 0,
    @JvmField val yesterdayTotal: Long = 0,
)

/** Counts of the delivery queue. */
class QueueCounts(@JvmField val sent: Int = 0, @JvmField val pending: Int = 0, @JvmField val failed: Int = 0, @JvmField val total: Int = 0)

/** Recent events (newest first) and the latest one. */
class EventsState(@JvmField val events: List<NotificationEntry> = emptyList(), @JvmField val latest: NotificationEntry? = null)

/** Everything the payments home screen shows. */
class PaymentScreenState(
    @JvmField val summary: DailySummary = DailySummary(),
    @JvmField val entries: List<NotificationEntry> = emptyList(),
    @JvmField val latest: NotificationEntry? = null,
    @JvmField val queue: QueueCounts = QueueCounts(),
    @JvmField val pairing: PairingConfig = PairingConfig(),
    @JvmField val user: AuthUser = SignedOut,
    @JvmField val today: LocalDate = LocalDate.now(),
)

/** A payment's delivery status as [PaymentStatusLoader] loads it. */
class DeliveryStatus(@JvmField val eventId: String, @JvmField val status: PaymentStatus, @JvmField val lastError: String?)

/** Keys [PaymentStatusLoader] does not load again (no such event). Lock the set when using it. */
object LoadCache {
    /**
     * A process-wide singleton, so keys added here stay excluded for as long as the process lives,
     * across every screen that loads statuses. HashSet itself does no locking, which is why
     * callers must synchronise.
     */
    @JvmField
    val excludedKeys: MutableSet<String> = HashSet()
}
