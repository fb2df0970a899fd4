/*
 * PanelSession bundles the uid, token and client that one drain needs. SyncManager asks its
 * provider for a new one on every drain. A mutex lets only one drain run at a time, so a second
 * caller waits and then sends whatever is still PENDING. retryFailed requeues FAILED rows before
 * it drains.
 */
package unnamed

import id.my.tampi.data.db.PaymentDao
import id.my.tampi.webhook.WebhookPayloadFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Who sends: the signed-in uid, a fresh ID token and the panel client. */
class PanelSession(@JvmField val uid: String, @JvmField val token: String, @JvmField val client: HttpClientHolder)

/**
 * Sends the stored payment events to the panel: each PENDING event becomes a payment.received
 * payload (same event id on every attempt) posted with the ID token, then is marked SENT, or
 * FAILED with the reason. Nothing is sent while offline or signed out; the events wait.
 */
class SyncManager(
    private val dao: PaymentDao,
    private val store: SessionStore,
    private val clock: WallClock,
    private val online: NetworkCheck,
    private val session: PanelSessionProvider,
) {
    /**
     * Held across the whole drain, network calls included, so overlapping drains on this instance
     * cannot send the same PENDING row twice.
     */
    private val lock = Mutex()

    /** Sends every PENDING event; returns how many the panel took. */
    suspend fun drain(): Int = lock.withLock {
        withContext(Dispatchers.IO) {
            // When offline or without a session, the result is 0 and every row stays PENDING.
            if (!online()) return@withContext 0
            val sender = session() ?: return@withContext 0
            val deviceId = store.deviceId()
            var sent = 0
            // The PENDING list is read once, so rows inserted during the loop wait for the next
            // drain.
            for (event in dao.byStatus(PaymentStatus.PENDING)) {
                val payload = WebhookPayloadFactory.buildPaymentReceived(event, deviceId, sender.uid, clock())
                // A payload that cannot be built marks the row FAILED without any network call.
                if (payload == null) {
                    dao.setStatus(event.id, PaymentStatus.FAILED, "bukan pembayaran")
                    continue
                }
                // An error response stores its reason in last_error, and the loop moves on to the
                // next event. An exception from send ends the drain; rows already updated keep
                // their new status and the rest stay PENDING.
                when (val response = sender.client.send(payload, sender.token)) {
                    is PanelResponseOk -> {
                        dao.setStatus(event.id, PaymentStatus.SENT, null)
                        sent++
                    }
                    is PanelResponseError -> dao.setStatus(event.id, PaymentStatus.FAILED, response.reason)
                }
            }
            // For example, with 3 PENDING rows and one error response, the result is 2.
            sent
        }
    }

    /** Puts the FAILED events back in the queue and sends them again. */
    suspend fun retryFailed(): Int {
        // Every FAILED row goes back to PENDING, including rows whose payload could not be built.
        withContext(Dispatchers.IO) { dao.requeue(PaymentStatus.FAILED, PaymentStatus.PENDING) }
        return drain()
    }
}
