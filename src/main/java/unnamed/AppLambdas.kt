/*
 * Function objects that the app's flows and loaders call. They cover an auth-change producer and a
 * mapper to the current user, a clock and network check, and the panel session lookup. Others are
 * a midnight ticker, Room query bodies, and transforms into queue counts, rows and the home screen
 * state. The rest are a timed delivery-status load and the lazy child serializers. startOfDay and
 * dayOf convert between epoch milliseconds and local dates in the system zone, so queries and
 * summaries agree on day boundaries.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.auth.FirebaseAuth
import id.my.tampi.TampiApp
import id.my.tampi.data.db.PaymentDao
import id.my.tampi.webhook.WebhookPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Lambdas that AppContainer, PaymentViewModel, PaymentStatusLoader and WebhookPayload construct.
// Their continuation and tag arguments carry nothing here.

/** callbackFlow body: one Unit per FirebaseAuth state change (the first right after registering). */
class AuthStateChanges(private val repo: AuthRepository, completion: Continuation<*>?, tag: Byte) : suspend (ProducerScope<Unit>) -> Unit {
    /**
     * Without FirebaseAuth the channel closes at once, so the flow completes without emitting.
     */
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        val auth = repo.auth
        if (auth == null) {
            scope.close()
            return
        }
        // trySend does not suspend, so the listener never blocks inside Firebase's callback.
        val listener = FirebaseAuth.AuthStateListener { scope.trySend(Unit) }
        auth.addAuthStateListener(listener)
        // Keeps the producer alive until collection stops, then unregisters the listener so it
        // does not outlive the flow.
        scope.awaitClose { auth.removeAuthStateListener(listener) }
    }
}

/** combine transform of (auth change, profile counter): the current user snapshot. */
class CurrentUserMapper(private val repo: AuthRepository, completion: Continuation<*>?, tag: Byte) : suspend (Unit, Int) -> AuthUser {
    /**
     * Both arguments only trigger a recompute. The user is read fresh from auth, and with no auth
     * the result is SignedOut.
     */
    override suspend fun invoke(change: Unit, counter: Int): AuthUser =
        repo.auth?.let { AuthRepository.currentAuthUser(it) } ?: SignedOut
}

/** The clock SyncManager stamps payloads with. */
class WallClock(tag: Byte) : () -> Long {
    /**
     * Returns milliseconds since the epoch.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}

/** Whether the phone has a network connection (true when it cannot tell). */
class NetworkCheck(private val app: Context, tag: Byte) : () -> Boolean {
    @Suppress("DEPRECATION")
    override fun invoke(): Boolean {
        // No ConnectivityManager counts as connected. With one, having no active network counts as
        // disconnected.
        val manager = app.getSystemService(ConnectivityManager::class.java) ?: return true
        return manager.activeNetworkInfo?.isConnected ?: false
    }
}

/** The signed-in account, its ID token and the panel client, or null when signed out. */
class PanelSessionProvider(private val container: AppContainer, tag: Byte) : suspend () -> PanelSession? {
    /**
     * Returns null when nobody is signed in or no ID token comes back; the false argument goes
     * straight to getIdToken.
     */
    override suspend fun invoke(): PanelSession? {
        val uid = container.authState.auth?.currentUser?.uid ?: return null
        val token = container.authState.getIdToken(false) ?: return null
        // Bundles the uid, the token and the container's shared HTTP client holder.
        return PanelSession(uid, token, container.httpClientHolder)
    }
}

/** Emits today's date, again after each midnight, so the summary rolls over. */
class FlowBody(arity: Int, completion: Continuation<*>?, tag: Int) : suspend (FlowCollector<LocalDate>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LocalDate>) {
        while (true) {
            val today = LocalDate.now()
            collector.emit(today)
            // The next local midnight in epoch milliseconds, in the system zone.
            val midnight = today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // Waits until then, but at least one second. At 30 s before midnight it waits 30 s; if
            // a clock change already put midnight behind, it waits 1 s instead of spinning.
            delay(maxOf(1_000L, midnight - System.currentTimeMillis()))
        }
    }
}

/** (sent, pending, failed, all) -> queue counts. */
class QueueTransform(arity: Int, completion: Continuation<*>?) :
    suspend (List<PaymentEvent>, List<PaymentEvent>, List<PaymentEvent>, List<PaymentEvent>) -> QueueCounts {
    /**
     * Each count is a list size, in the same order as the arguments.
     */
    override suspend fun invoke(sent: List<PaymentEvent>, pending: List<PaymentEvent>, failed: List<PaymentEvent>, all: List<PaymentEvent>) =
        QueueCounts(sent.size, pending.size, failed.size, all.size)
}

/** Room query bodies observed by PaymentViewModel: 3 = events of the last 8 days, 4 = the latest event. */
class PaymentEventQuery(private val dao: PaymentDao, private val kind: Int) : Callable<Any?> {
    /**
     * Kind 3 reads from the start of the day seven days back: today plus seven earlier days, eight
     * in all. Any other kind reads the single latest event.
     */
    override fun call(): Any? =
        if (kind == 3) dao.since(startOfDay(LocalDate.now().minusDays(7))) else dao.latest()
}

/** (recent events, latest event) -> rows. */
class EventsTransform(arity: Int, completion: Continuation<*>?, tag: Int) : suspend (Any?, Any?) -> EventsState {
    /**
     * Each event becomes a row through NotificationEntry.of; a null latest stays null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(events: Any?, latest: Any?) =
        EventsState((events as List<PaymentEvent>).map(NotificationEntry::of), (latest as PaymentEvent?)?.let(NotificationEntry::of))
}

/** Builds the home screen state, with today's summary and the last 7 days. */
class ScreenStateTransform(completion: Continuation<*>?, tag: Int) :
    suspend (QueueCounts, PairingConfig, AuthUser, EventsState, LocalDate) -> PaymentScreenState {
    override suspend fun invoke(
        queue: QueueCounts,
        pairing: PairingConfig,
        user: AuthUser,
        events: EventsState,
        today: LocalDate,
    ): PaymentScreenState {
        // Events without an amount are left out of every total and count; the rest are grouped by
        // the local day of postedAt.
        val byDay = events.events.filter { it.amount != null }.groupBy { dayOf(it.postedAt) }
        val todays = byDay[today].orEmpty()
        // Seven days, oldest first: back 6 is six days ago and back 0 is today, each with its
        // count and sum. A day with no events gives 0 and 0.
        val days = (6 downTo 0).map { back ->
            val day = today.minusDays(back.toLong())
            val list = byDay[day].orEmpty()
            DayTotal(day, list.size, list.sumOf { it.amount!! })
        }
        // Today's total, largest (0 when there are none), count and yesterday's total all come
        // from the same grouping.
        val summary = DailySummary(
            total = todays.sumOf { it.amount!! },
            largest = todays.maxOfOrNull { it.amount!! } ?: 0L,
            dayTotals = days,
            count = todays.size,
            yesterdayTotal = byDay[today.minusDays(1)].orEmpty().sumOf { it.amount!! },
        )
        // The rows list is passed unfiltered, including events without an amount.
        return PaymentScreenState(summary, events.events, events.latest, queue, pairing, user, today)
    }
}

/** Loads a payment's delivery status, giving up after [timeoutMs]; unknown ids are not asked again. */
class LoadTask(
    private val context: Context,
    private val paymentId: String,
    private val timeoutMs: Int,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Starts load on the caller's continuation and returns its result or the suspension marker
     * directly.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun load(): DeliveryStatus? {
        val dao = (context.applicationContext as TampiApp).container.database.paymentDao()
        // The one-element list tells a finished lookup that found nothing (a list holding null)
        // apart from a timeout (null from withTimeoutOrNull). runInterruptible lets the timeout
        // interrupt the blocking query.
        val found = withTimeoutOrNull(timeoutMs.toLong()) { runInterruptible { listOf(dao.findByEventId(paymentId)) } }
            ?: return null
        val event = found[0]
        // A finished lookup with no row adds the id to LoadCache.excludedKeys under that set's
        // lock and yields null.
        if (event == null) {
            synchronized(LoadCache.excludedKeys) { LoadCache.excludedKeys.add(paymentId) }
            return null
        }
        // Only the event id, status and last error are carried over.
        return DeliveryStatus(event.eventId, event.status, event.lastError)
    }
}

/** The lazily created child serializers of WebhookPayload: 17 = Payment, 18 = Source. */
class ChildSerializers(private val tag: Byte) : () -> Any? {
    /**
     * Tag 17 gives the Payment serializer; any other tag gives Source's.
     */
    override fun invoke(): Any? =
        if (tag.toInt() == 17) WebhookPayload.Payment.Companion.serializer() else WebhookPayload.Source.Companion.serializer()
}

/**
 * Returns the epoch milliseconds of the local midnight that starts the given day, in the system
 * zone.
 */
internal fun startOfDay(day: LocalDate): Long = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The inverse at day granularity: any instant within a day maps back to that day, so
 * dayOf(startOfDay(d)) is d.
 */
internal fun dayOf(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
