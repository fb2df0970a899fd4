/*
 * Drives the app's payment path under Robolectric. Each test starts a fresh AppHarness and usually
 * signs in through the container's auth and pairs the device with PanelServer. It then either
 * feeds notification text to the notifier or inserts PaymentEvent rows straight through the DAO.
 * Results are read back from the database, from PanelServer's recorded events, from
 * PaymentViewModel's state or from the harness's text dump of the screen. Every helper reads the
 * lateinit app, so each test must assign it first.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import id.my.tampi.AppHarness
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PanelServer
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Payments: Notifier.process, the simulation, PaymentViewModel.state, the home card and rows, PaymentStatusLoader. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /**
     * Assigned first in every test. c and dao are getters that read it on each access, so they
     * always see the current test's container and throw if used before assignment.
     */
    private lateinit var app: AppHarness
    private val c get() = app.container()
    private val dao get() = c.database.paymentDao()

    /**
     * Runs the block on Dispatchers.IO and blocks the caller until it returns, handing back its
     * value; every DAO call in these tests goes through it.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Reads the current user right after creating the account, so the tests rely on creation
     * leaving that user signed in. Each !! throws if the auth or the user is null.
     */
    private fun signIn(): String {
        val auth = c.authState.auth!!
        auth.createUserWithEmailAndPassword("rina@contoh.id", "rahasia1")
        return auth.currentUser!!.uid
    }

    private fun pair(uid: String) = PanelServer.pair(uid, c.sessionStore.deviceId(), "Warung Rina")

    /**
     * Package, key and title are fixed, and one time fills both timestamps. Two calls with the
     * same text and time therefore build identical records, which the duplicate check in the first
     * test depends on.
     */
    private fun process(text: String, at: Long = System.currentTimeMillis()): ProcessResult =
        runBlocking { c.notifier.process(NotificationRecord("id.bank", "Bank", "k1", "Pembayaran QRIS", text, at, at), false) }

    /**
     * Skips the notifier entirely. Returns the insert result, which a later test passes to
     * setStatus as the row id.
     */
    private fun store(id: String, amount: Long?, daysAgo: Long, status: PaymentStatus = PaymentStatus.PENDING, title: String = id) = io {
        dao.insert(PaymentEvent().apply {
            eventId = id; this.status = status; this.title = title; text = "teks $id"; this.amount = amount
            // Start of the day daysAgo days back in the system zone, plus one hour, plus the
            // amount in milliseconds. Amounts 1000 and 2000 today land at 01:00:01.000 and
            // 01:00:02.000, so on one day a larger amount is newer; a null amount lands at 01:00
            // exactly.
            postedAt = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3_600_000 + (amount ?: 0)
        })
    }

    private fun badge(text: String, tone: ButtonTone) = assertTrue(app.screen(), app.screen().contains("badge \"$text\" = $tone"))

    @Test
    fun processStoresARecognisedPaymentAndSendsIt() {
        app = AppHarness.start()
        pair(signIn())
        val text = "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS"
        val at = System.currentTimeMillis()
        val result = process(text, at) as ProcessedPayment
        assertEquals(12500L, result.amount)
        assertEquals("RINA KARTIKA", result.payer)
        val event = io { dao.findByEventId(result.eventId) }
        assertEquals(listOf(12500L, "IDR", "RINA KARTIKA", "qris-incoming", text), listOf(event.amount, event.currency, event.payer, event.ruleId, event.text))
        // Already SENT when process returns, so the upload to PanelServer happens inside the call.
        assertEquals(PaymentStatus.SENT, event.status)
        val sent = PanelServer.events.single { it.eventId == result.eventId }
        assertEquals("payment.received", sent.event)
        assertTrue(sent.body, sent.body.contains("\"amount\":12500,\"currency\":\"IDR\",\"payer\":\"RINA KARTIKA\""))
        assertEquals("tampi.db", c.database.openHelper.databaseName)
        // The same notification captured again is stored once.
        process(text, at)
        assertEquals(1, io { dao.since(0) }.size)
    }

    @Test
    fun processAnswersPausedSignedOutUnpairedAndNotRecognised() {
        app = AppHarness.start()
        val payment = "Kamu menerima Rp12.500 dari RINA KARTIKA via QRIS"
        assertSame(SignedOut, process(payment))
        c.sessionStore.setEnabled(false)
        // Still signed out here, so the pause is checked before sign-in.
        assertSame(ProcessingPaused, process(payment))
        c.sessionStore.setEnabled(true)
        signIn()
        assertSame(DeviceUnpaired, process(payment))
        // Still unpaired, yet text that is not a payment gives NotRecognised rather than
        // DeviceUnpaired. Recognition is therefore decided before pairing matters, and a zero
        // amount on the next line is not a payment either.
        assertSame(NotRecognised, process("Pesan baru dari Budi: nanti sore jadi?"))
        assertSame(NotRecognised, process("Kamu menerima Rp0 via QRIS"))
        // None of these outcomes stores a row.
        assertTrue(io { dao.since(0) }.isEmpty())
    }

    @Test
    fun simulationGivesAMessageForEachState() {
        app = AppHarness.start()
        // The leading newline and the closing quote make the wait match one whole text line, so
        // one message cannot pass for a longer one.
        fun simulate(message: String) = app.click("Simulasi").waitFor("\ntext \"$message\"")
        simulate("Kamu belum masuk ke akun")
        c.sessionStore.setEnabled(false)
        simulate("Tampi sedang dijeda. Nyalakan dulu di Pengaturan")
        c.sessionStore.setEnabled(true)
        val uid = signIn()
        simulate("HP ini belum dipasangkan ke QRIS mana pun di panel web")
        pair(uid)
        val off = "Simulasi dikenali sebagai pembayaran. Dikirim ke panel; webhook OFF, jadi tidak diteruskan"
        PanelServer.setWebhook(uid, "", "rahasia", true)
        simulate(off)
        // Port of a socket that is closed at once. The expected message depends only on the URL
        // being set and the last flag being true; a set URL with the flag false reads as off
        // again.
        val url = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/hook"
        PanelServer.setWebhook(uid, url, "rahasia", true)
        simulate("Simulasi dikenali sebagai pembayaran. Dikirim ke panel lalu ke servermu")
        PanelServer.setWebhook(uid, url, "rahasia", false)
        simulate(off)
    }

    @Test
    fun screenStateFollowsQueuesPairingUserAndEvents() {
        app = AppHarness.start()
        val vm = ViewModelProvider(app.activity)[PaymentViewModel::class.java]
        assertSame(SignedOut, vm.state.value.user)
        pair(signIn())
        // Settles the harness up to 50 times while the condition is false. It never fails by
        // itself, so the assertions after it report a condition that was never reached.
        fun until(done: (PaymentScreenState) -> Boolean) = repeat(50) { if (!done(vm.state.value)) app.settle() }
        until { it.user is SignedInUser && it.pairing.isPaired() }
        assertEquals(0, vm.state.value.queue.total)
        store("a", 1000, 0, PaymentStatus.SENT)
        store("b", 2000, 0, PaymentStatus.PENDING)
        store("c", 3000, 1, PaymentStatus.FAILED)
        until { it.queue.total == 3 }
        val state = vm.state.value
        val q = state.queue
        assertEquals(listOf(1, 1, 1, 3), listOf(q.sent, q.pending, q.failed, q.total))
        // Newest first. a and b share today, but b's larger amount gives it the later postedAt; c
        // from yesterday comes last.
        assertEquals(listOf("b", "a", "c"), state.entries.map { it.eventId })
        assertEquals("b", state.latest!!.eventId)
        assertTrue(state.user is SignedInUser)
        assertTrue(state.pairing.isPaired())
    }

    @Test
    fun summaryCardCountsTrendWeekAndLargestFromStoredPayments() {
        app = AppHarness.start()
        val screen = app::screen
        assertFalse(screen().contains("badge"))
        store("t1", 40000, 0)
        app.waitFor("1 transaksi")
        badge("Kemarin belum ada pembayaran", ButtonTone.Default)
        store("y1", 80000, 1)
        app.waitFor("Rp80.000")
        badge("Turun 50% dari kemarin", ButtonTone.Warning)
        store("t2", 40000, 0)
        app.waitFor("2 transaksi, rata-rata Rp40.000")
        badge("Sama dengan kemarin", ButtonTone.Default)
        store("t3", 20000, 0)
        store("tx", null, 0)
        store("d3", 10000, 3)
        store("d8", 500000, 8)
        // Today holds t1, t2 and t3, totalling 100,000. tx has no amount and is not counted, so
        // the average is 100,000 / 3 = 33,333 with the remainder dropped. The 190,000 total is
        // today plus yesterday's 80,000 plus d3's 10,000; d8, eight days back, falls outside.
        app.waitFor("3 transaksi, rata-rata Rp33.333").waitFor("Rp190.000")
        badge("Naik 25% dari kemarin", ButtonTone.Success)
        assertTrue(screen().contains("text \"Rp100.000\""))
        assertTrue(screen().contains("text \"Pembayaran terbesar hari ini Rp40.000\""))
        assertTrue(screen(), screen().contains("text \"Total\"\n      text \"Rp190.000\""))
        assertTrue(screen().contains("text \"Hari ini: 3 transaksi\""))
        app.click("Kemarin").waitFor("Kemarin: 1 transaksi")
        assertTrue(screen().contains("bar \"Kemarin\" = Rp80.000 (dipilih)"))
    }

    @Test
    fun rowsHaveDividersBetweenThemAndAClickSelectsOne() {
        app = AppHarness.start()
        store("e1", 1000, 2, title = "Bayar satu")
        val e2 = store("e2", 2000, 1, title = "Bayar dua")
        store("e3", 3000, 0, title = "Bayar tiga")
        app.waitFor("Bayar tiga")
        // Keeps only the unindented, non-text lines between the list header and the first button,
        // which leaves just the row and divider markers.
        fun rows() = app.screen().substringAfter("header \"Pembayaran terbaru\"\n").substringBefore("button").lines()
            .filter { it.isNotEmpty() && !it.startsWith(" ") && !it.startsWith("text") }
        val row = "row (clickable)"
        assertEquals(listOf(row, "divider", row, "divider", row), rows())
        assertTrue(app.screen().indexOf("Bayar tiga") < app.screen().indexOf("Bayar satu"))
        app.click("Bayar dua")
        assertEquals(listOf(row, "divider", "row = dipilih (clickable)", "divider", row), rows())
        assertTrue(app.screen().contains("text \"ID e2\""))
        app.waitFor("Status pengiriman: PENDING")
        app.click("Bayar dua")
        assertEquals(listOf(row, "divider", row, "divider", row), rows())
        io { dao.setStatus(e2, PaymentStatus.SENT, null) }
        // Selecting the row again reads the status anew, so the change shows.
        app.click("Bayar dua").waitFor("Status pengiriman: SENT")
    }

    @Test
    fun statusLoaderLoadsOnceKeepsTheValueAndSkipsExcludedKeys() {
        app = AppHarness.start()
        val context = app.activity.applicationContext
        // Calls the loader's suspend invoke directly with the continuation of this runBlocking; if
        // it suspends, runBlocking waits for the resume.
        fun load(key: String, state: SnapshotState) = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { PaymentStatusLoader(key, state, context, 5000, null).invoke(this, it) }
        }
        val id = io { dao.insert(PaymentEvent().apply { eventId = "ev-1"; amount = 500 }) }
        val state = SnapshotState(null)
        load("ev-1", state)
        val loaded = state.value as DeliveryStatus
        assertEquals(listOf("ev-1", PaymentStatus.PENDING), listOf(loaded.eventId, loaded.status))
        io { dao.setStatus(id, PaymentStatus.SENT, null) }
        load("ev-1", state)
        // Still the same object after the row changed: a loaded value is kept and not read again.
        assertSame(loaded, state.value)
        val missing = SnapshotState(null)
        load("ev-2", missing)
        assertNull(missing.value)
        assertTrue(LoadCache.excludedKeys.contains("ev-2"))
        io { dao.insert(PaymentEvent().apply { eventId = "ev-2" }) }
        // Once a key has been recorded in excludedKeys, it stays null even after a matching row
        // appears.
        load("ev-2", missing)
        assertNull(missing.value)
    }
}
