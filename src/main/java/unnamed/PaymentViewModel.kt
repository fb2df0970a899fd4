/*
 * Exposes the payment screen as one StateFlow and runs a simulated payment notification through
 * the notifier. The init block merges the payment DAO's per-status and full lists, the pairing
 * config, the session state, two payment_events queries and a further flow built from FlowBody
 * into PaymentScreenState values, which stateIn shares in viewModelScope. Since combine emits only
 * after every input has emitted at least once, state keeps its default PaymentScreenState until
 * all inputs have produced a value.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import id.my.tampi.TampiApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class PaymentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Application must be of the cast type; any other Application makes construction throw
     * ClassCastException.
     */
    val container: AppContainer =
        (application as TampiApp).container

    val state: StateFlow<PaymentScreenState>

    init {
        val dao = container.database.paymentDao()
        val extraBlock = FlowBody(2, null, 2)
        val extraFlow = flow(extraBlock)
        // The SENT, PENDING and FAILED lists and the full list are merged by QueueTransform into
        // one value, recomputed whenever any of the four emits.
        val queueFlow = combine(
            dao.observeByStatus(PaymentStatus.SENT),
            dao.observeByStatus(PaymentStatus.PENDING),
            dao.observeByStatus(PaymentStatus.FAILED),
            dao.observeAll(),
            QueueTransform(5, null),
        )
        val pairingFlow = container.pairing.config
        val sessionFlow = container.session.state
        val database = dao.database
        // Both queries are re-run whenever the payment_events table changes.
        val eventsFlow = CoroutinesRoom.createFlow(database, false, arrayOf("payment_events"), PaymentEventQuery(dao, 3))
        val latestEventFlow = CoroutinesRoom.createFlow(database, false, arrayOf("payment_events"), PaymentEventQuery(dao, 4))
        val eventsCombined = combine(eventsFlow, latestEventFlow, EventsTransform(3, null, 1))
        // WhileSubscribed(5000) keeps the upstream queries running for 5 seconds after the last
        // collector leaves, and a replay expiration of Long.MAX_VALUE means the cached value is
        // never reset to the initial one.
        state = combine(
            queueFlow,
            pairingFlow,
            sessionFlow,
            eventsCombined,
            extraFlow,
            ScreenStateTransform(null, 1),
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), PaymentScreenState())
    }

    val uiState = MutableStateFlow(SimulationIdle)

    val simulationState = uiState.asStateFlow()

    /**
     * Builds a notification stamped with the current time, with a key of "sim-" plus that time so
     * each call differs, processes it with true as the second argument, and maps the outcome to a
     * user-facing message.
     */
    suspend fun resolveSimulationStatus(): String {
        val now = System.currentTimeMillis()
        val fixture = NotificationRecord(
            "id.my.tampi.simulator",
            "Simulasi",
            "sim-${now}",
            "Pembayaran QRIS diterima",
            "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS",
            now,
            now,
        )
        return when (container.notifier.process(fixture, true)) {
            is ProcessedPayment -> {
                val delivery = container.pairing.config.first()
                // Either a disabled webhook or a blank URL selects the message saying the payment
                // is not forwarded; for example, webhookEnabled true with a URL of only spaces
                // still counts as off.
                if (!delivery.webhookEnabled || delivery.webhookUrl.isBlank()) {
                    "Simulasi dikenali sebagai pembayaran. Dikirim ke panel; webhook OFF, jadi tidak diteruskan"
                } else {
                    "Simulasi dikenali sebagai pembayaran. Dikirim ke panel lalu ke servermu"
                }
            }
            DeviceUnpaired -> {
                container.pairing.config.first()
                "HP ini belum dipasangkan ke QRIS mana pun di panel web"
            }
            SignedOut -> "Kamu belum masuk ke akun"
            ProcessingPaused -> "Tampi sedang dijeda. Nyalakan dulu di Pengaturan"
            else -> "Simulasi tidak dikenali sebagai pembayaran"
        }
    }
}
