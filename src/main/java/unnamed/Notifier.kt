/*
 * Turns one captured notification into a stored payment event and then pushes the send queue.
 * process stops at the first failed check and returns a distinct result object for each. When
 * every check passes, it builds a PaymentEvent, inserts it on the IO dispatcher and calls
 * SyncManager.drain. QrisParser is a stateless object that reads the amount and the payer with
 * three case-insensitive regexes.
 */
package unnamed

import id.my.tampi.TampiApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Decides what a captured notification is and, for a QRIS payment, stores it as a PENDING event
 * and has it sent to the panel. Checks in order: paused, signed out, not a payment, phone not
 * paired.
 */
class Notifier(private val app: TampiApp) {
    suspend fun process(record: NotificationRecord, simulated: Boolean): ProcessResult {
        val container = app.container
        if (!container.sessionStore.enabled) return ProcessingPaused
        if (container.authState.auth?.currentUser == null) return SignedOut
        val payment = QrisParser.parse(record.title, record.text) ?: return NotRecognised
        // first() collects Repository's config, whose onStart runs a panel refresh, so this check
        // can wait on a network round trip before it gets the pairing value.
        if (!container.repository.pairingState.first().isPaired()) return DeviceUnpaired
        val event = PaymentEvent().apply {
            // The same notification captured twice gets the same id, so it is stored once.
            eventId = UUID.nameUUIDFromBytes("${record.packageName}|${record.key}|${record.postedAt}".toByteArray()).toString()
            packageName = record.packageName
            appName = record.appName
            title = record.title
            text = record.text
            postedAt = record.postedAt
            capturedAt = record.capturedAt
            // ruleId records whether the event came from a simulation or from the parser rule.
            ruleId = if (simulated) "simulation" else QrisParser.RULE_ID
            amount = payment.amount
            currency = "IDR"
            payer = payment.payer
        }
        // The row must be in the database before drain runs, because drain reads PENDING rows from
        // there. Status starts as PENDING by the entity's default.
        withContext(Dispatchers.IO) { container.database.paymentDao().insert(event) }
        // When offline or without a panel session, drain sends nothing. The event stays PENDING
        // for a later drain, and process still returns ProcessedPayment.
        container.syncManager.drain()
        return ProcessedPayment(event.eventId, payment.amount, payment.payer)
    }
}

/** Reads incoming-payment notifications such as "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS". */
object QrisParser {
    const val RULE_ID = "qris-incoming"

    class Payment(val amount: Long, val payer: String?)

    /**
     * Matches whole words only, in any case, anywhere in title or text.
     */
    private val INCOMING = Regex("""\b(menerima|diterima|terima|masuk|received)\b""", RegexOption.IGNORE_CASE)
    /**
     * Group 1 is the rupiah figure without its decimal part: either digits grouped by dots or a
     * plain run of digits. The comma part is matched but not captured; for example, "Rp12.500,00"
     * gives group 1 "12.500".
     */
    private val AMOUNT = Regex("""Rp\.?\s*([0-9]{1,3}(?:\.[0-9]{3})+|[0-9]+)(?:,[0-9]{1,2})?""", RegexOption.IGNORE_CASE)
    /**
     * Group 1 is the shortest text after "dari" that ends before a space and one of the listed
     * words, a punctuation mark, or the end. For example, "dari X via QRIS" gives "X".
     */
    private val PAYER = Regex("""\bdari\s+(.+?)(?:\s+(?:via|melalui|lewat|pada|ke)\b|[.,;!]|$)""", RegexOption.IGNORE_CASE)

    /** The payment in the notification, or null when it is not an incoming QRIS payment. */
    @JvmStatic
    fun parse(title: String, text: String): Payment? {
        val all = "$title\n$text"
        /**
         * Title and text are joined with a newline, so the word QRIS and the incoming verb may sit
         * in either one.
         */
        if (!all.contains("QRIS", ignoreCase = true) || !INCOMING.containsMatchIn(all)) return null
        /**
         * The text is searched first and the title only if the text yields nothing. Dots are
         * removed before parsing, so "12.500" becomes 12500, and a figure too large for Long gives
         * null and falls through to the title.
         */
        val amount = AMOUNT.find(text)?.groupValues?.get(1)?.replace(".", "")?.toLongOrNull()
            ?: AMOUNT.find(title)?.groupValues?.get(1)?.replace(".", "")?.toLongOrNull()
            ?: return null
        /**
         * The amount regex admits no minus sign, so this check only rejects a zero amount.
         */
        if (amount <= 0) return null
        /**
         * The payer is read from the text only. A capture that trims to nothing becomes null.
         */
        val payer = PAYER.find(text)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
        return Payment(amount, payer)
    }
}
