/*
 * Runs the app against PanelServer with a local HTTP receiver in place of the merchant's server,
 * and checks end to end what reaches that receiver. setUp starts the receiver on a free loopback
 * port; it records each request's X-Tampi headers and body in received and replies with the status
 * held in answer. tearDown stops the receiver and starts PanelServer again, because some tests
 * stop it. Helpers sign up, run SyncManager's drain or retryFailed to the end, run Room queries
 * off the main thread, and check a request's HMAC-SHA256 signature the way a receiving server
 * would.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.AuthBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import id.my.tampi.AppHarness;
import id.my.tampi.data.db.PaymentDao;
import id.my.tampi.webhook.WebhookPayload;
import id.my.tampi.webhook.WebhookPayloadFactory;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PanelServer;

/** Payments sent through the panel stand-in to a webhook receiver of our own, the connection test, pairing on the screens, the headers help. */
@RunWith(RobolectricTestRunner.class)
public class WebhookPanelTest {
    private static final String EMAIL = "rina@contoh.id";
    private static final String PASSWORD = "rahasia1";
    private static final String SECRET = "rahasia-webhook";
    /**
     * The generated kotlinx serializer, used by checkSigned to decode each received body back into
     * a WebhookPayload.
     */
    @SuppressWarnings("unchecked")
    private static final KSerializer<WebhookPayload> SERIALIZER = WebhookPayload.Companion.serializer();

    /** Each request the receiver got: event, event id, timestamp, signature, body. */
    private final List<String[]> received = new CopyOnWriteArrayList<>();
    /**
     * The HTTP status the receiver replies with. It is volatile because the HttpServer handler
     * reads it on its own thread while a test changes it, as connectionTestReportsEveryOutcome
     * does with 500.
     */
    private volatile int answer = 200;
    private HttpServer hook;
    private String hookUrl;
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into hookUrl; a backlog of 0
        // takes the system default.
        hook = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        hook.createContext("/hook", exchange -> {
            Headers h = exchange.getRequestHeaders();
            received.add(new String[] {h.getFirst("X-Tampi-Event"), h.getFirst("X-Tampi-Event-Id"), h.getFirst("X-Tampi-Timestamp"),
                    h.getFirst("X-Tampi-Signature"), new String(exchange.getRequestBody().readAllBytes(), UTF_8)});
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        hook.start();
        hookUrl = "http://127.0.0.1:" + hook.getAddress().getPort() + "/hook";
        app = AppHarness.start();
    }

    @After
    public void tearDown() {
        hook.stop(0);
        // Starts PanelServer again, so a test that stopped it does not leave the next test without
        // a panel.
        PanelServer.start();
    }

    private String signUp() {
        app.open("Akun").type("Email", EMAIL).type("Password", PASSWORD).click("Daftar").waitFor("Cek emailmu");
        // The uid is the account that PanelServer pairs and sets the webhook for.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private String deviceId() {
        return app.container().sessionStore.deviceId();
    }

    private PaymentDao dao() {
        return app.container().database.paymentDao();
    }

    /** Room refuses the main thread. */
    private static <T> T off(Callable<T> job) throws Exception {
        // The query runs on a fresh thread and the caller waits at most 10 s. A timeout throws
        // TimeoutException, and a failing query comes back as ExecutionException.
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private int send(boolean retry) throws Exception {
        SyncManager sync = app.container().syncManager;
        // Calls the suspend function from Java by passing runBlocking's continuation on as a raw
        // Continuation. The Integer is what SyncManager returns, which these tests expect to be 0
        // when every event failed.
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> retry ? sync.retryFailed((Continuation) cont) : sync.drain((Continuation) cont));
    }

    private static String hmac(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // Two lowercase hex digits per byte, so the 32-byte HMAC-SHA256 becomes 64 characters, the
        // form that follows sha256= in the header.
        for (byte b : mac.doFinal(text.getBytes(UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** What a receiving server checks: the signature over "timestamp.body" under the secret, and a fresh timestamp. */
    private static WebhookPayload checkSigned(String[] request, String event) throws Exception {
        assertEquals(event, request[0]);
        // The signed text is the timestamp header, a dot, then the body exactly as received, for
        // example 1718000000.{...}. A body serialised again with other spacing would no longer
        // match.
        assertEquals("sha256=" + hmac(SECRET, request[2] + "." + request[4]), request[3]);
        // The timestamp is in seconds, so the wall clock is divided by 1000 before comparing. The
        // two must lie within 300 s, the five-minute limit named in the headers help.
        assertTrue(Math.abs(Long.parseLong(request[2]) - System.currentTimeMillis() / 1000) < 300);
        WebhookPayload payload = Json.Default.decodeFromString(SERIALIZER, request[4]);
        // The X-Tampi-Event-Id header must equal the eventId carried inside the body.
        assertEquals(request[1], payload.eventId);
        return payload;
    }

    @Test
    public void simulatedPaymentIsSentThroughThePanelToTheSignedWebhook() throws Exception {
        String uid = signUp();
        PanelServer.pair(uid, deviceId(), "Warung Rina");
        PanelServer.setWebhook(uid, hookUrl, SECRET, true);
        app.open("Beranda").click("Simulasi").waitFor("Simulasi dikenali sebagai pembayaran. Dikirim ke panel lalu ke servermu");

        List<PaymentEvent> sent = off(() -> dao().byStatus(PaymentStatus.SENT));
        assertEquals(1, sent.size());
        assertEquals(1, received.size());
        // The id stored on the row travels unchanged into the X-Tampi-Event-Id header.
        assertEquals(sent.get(0).eventId, received.get(0)[1]);
        WebhookPayload payload = checkSigned(received.get(0), "payment.received");
        assertEquals("payment.received", payload.event);
        assertEquals(uid, payload.accountId);
        assertEquals(deviceId(), payload.deviceId);
        assertEquals(new WebhookPayload.Payment(12500L, "IDR", "RINA KARTIKA", "simulation"), payload.payment);
        assertEquals("id.my.tampi.simulator", payload.source.packageName);
    }

    /**
     * A stored notification from a fixed bank package. A null amount makes it an event the payload
     * factory turns down, as with ev-none below.
     */
    private PaymentEvent event(String id, Long amount) {
        PaymentEvent event = new PaymentEvent();
        event.eventId = id;
        event.packageName = "id.bank.app";
        event.appName = "Bank";
        event.title = "Pembayaran QRIS diterima";
        event.text = "Kamu menerima Rp5.000 via QRIS";
        event.amount = amount;
        return event;
    }

    @Test
    public void queuedEventsFailWhenThePanelRefusesOrCannotBeReachedAndKeepTheirIdOnRetry() throws Exception {
        String uid = signUp();
        PanelServer.pair(uid, deviceId(), "Warung Rina");
        PanelServer.setWebhook(uid, hookUrl, SECRET, true);
        // Adding the two insert results only gives the Callable a value to return.
        off(() -> dao().insert(event("ev-paid", 5000L)) + dao().insert(event("ev-none", null)));

        // Unpaired, the panel refuses ev-paid. ev-none fails without being sent, because it has no
        // amount.
        PanelServer.unpair(uid, deviceId());
        assertEquals(0, send(false));
        PaymentEvent refused = off(() -> dao().findByEventId("ev-paid"));
        assertEquals(PaymentStatus.FAILED, refused.status);
        assertEquals("HP ini belum dipasangkan ke QRIS mana pun", refused.lastError);
        assertEquals("bukan pembayaran", off(() -> dao().findByEventId("ev-none")).lastError);
        // buildPaymentReceived gives null for an event with no amount, which is why ev-none
        // carries the not-a-payment error instead of a panel reply.
        assertNull(WebhookPayloadFactory.buildPaymentReceived(event("ev-none", null), "device-1", uid, 0L));

        PanelServer.pair(uid, deviceId(), "Warung Rina");
        // With the panel stopped, the retry reaches no server, so the stored error names the
        // panel's loopback address.
        PanelServer.stop();
        assertEquals(0, send(true));
        PaymentEvent unreachable = off(() -> dao().findByEventId("ev-paid"));
        assertEquals(PaymentStatus.FAILED, unreachable.status);
        assertTrue(unreachable.lastError, unreachable.lastError.contains("127.0.0.1"));
        assertTrue(received.isEmpty());

        PanelServer.start();
        // Signing in again sends what failed before.
        FirebaseAuth.getInstance().signOut();
        // Auth listeners are posted to the main looper and read the current user only when they
        // run. Without settling here, the sign-out's callback would already see the new sign-in,
        // and the app would never see the user leave.
        app.settle();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, PASSWORD);
        // Settles at most 50 times, stopping once nothing is pending and ev-paid is sent. The
        // asserts after the loop then show which of the two never held.
        for (int i = 0; i < 50 && !(off(() -> dao().byStatus(PaymentStatus.PENDING)).isEmpty()
                && off(() -> dao().findByEventId("ev-paid")).status == PaymentStatus.SENT); i++) {
            app.settle();
        }
        assertEquals(PaymentStatus.SENT, off(() -> dao().findByEventId("ev-paid")).status);
        // ev-none stays failed, since it can never become a payload.
        assertEquals(PaymentStatus.FAILED, off(() -> dao().findByEventId("ev-none")).status);
        // received.get(0) is the first request of the test, because nothing reached the receiver
        // while the panel refused or could not be reached.
        assertEquals(5000L, checkSigned(received.get(0), "payment.received").payment.amount);
        assertEquals("ev-paid", received.get(0)[1]);
    }

    private PingResult ping(String expected) {
        app.click("Uji koneksi").waitFor(expected);
        // Reads the ping result from the activity's WebhookViewModel, the same instance the screen
        // fills.
        return new ViewModelProvider(app.activity).get(WebhookViewModel.class).getPing().getValue();
    }

    @Test
    public void connectionTestReportsEveryOutcome() throws Exception {
        String uid = signUp();
        app.open("Webhook");
        // Unpaired: not ok, no HTTP status, and 0 ms, because no server was contacted.
        assertEquals(new PingResult(false, null, 0L, "HP ini belum dipasangkan ke QRIS mana pun di panel web"),
                ping("HP ini belum dipasangkan ke QRIS mana pun di panel web"));

        PanelServer.pair(uid, deviceId(), "Warung Rina");
        PanelServer.setWebhook(uid, hookUrl, SECRET, true);
        PingResult on = ping("Server membalas HTTP 200 dalam ");
        // The elapsed time varies, so it is taken from the result, and only the status, the flag
        // and the message around it are fixed.
        assertEquals(new PingResult(true, 200, on.elapsedMs, "Server membalas HTTP 200 dalam " + on.elapsedMs + " ms (lewat panel)"), on);
        WebhookPayload payload = checkSigned(received.get(0), "ping");
        assertEquals(uid, payload.accountId);
        assertEquals(deviceId(), payload.deviceId);
        assertNull(payload.payment);
        // A ping body leaves out the payment key entirely rather than sending it as null.
        assertFalse(received.get(0)[4].contains("payment"));

        PanelServer.setWebhook(uid, hookUrl, SECRET, false);
        PingResult off = ping("Webhook masih OFF");
        // With the webhook off, the ping still reaches the server and counts as ok, with a note
        // added to the message.
        assertTrue(off.ok);
        assertTrue(off.message.endsWith(" ms (lewat panel). Webhook masih OFF"));

        answer = 500;
        PingResult refused = ping("Server membalas HTTP 500 (lewat panel)");
        assertEquals(new PingResult(false, 500, refused.elapsedMs, "Server membalas HTTP 500 (lewat panel)"), refused);

        int nothing;
        // Binds a free port and closes it at once, so a connection to that port is refused, which
        // gives the unreachable case.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            nothing = socket.getLocalPort();
        }
        PanelServer.setWebhook(uid, "http://127.0.0.1:" + nothing + "/hook", SECRET, true);
        PingResult unreachable = ping("Server tidak bisa dihubungi");
        assertEquals(new PingResult(false, null, unreachable.elapsedMs, unreachable.message), unreachable);

        // start returns the panel's port. Stopping the panel right away leaves that port free for
        // a server that is not the panel.
        int panelPort = PanelServer.start();
        PanelServer.stop();
        PingResult noPanel = ping("Panel tidak bisa dihubungi: ");
        assertEquals(new PingResult(false, null, 0L, noPanel.message), noPanel);

        // A plain HTML page on the panel's own port gives an HTTP 200 whose body is not a panel
        // reply.
        HttpServer notPanel = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), panelPort), 0);
        notPanel.createContext("/", exchange -> {
            byte[] page = "<html>Situs dalam perbaikan</html>".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        notPanel.start();
        try {
            assertEquals(new PingResult(false, null, 0L, "Balasan panel tidak dikenali"), ping("Balasan panel tidak dikenali"));
        } finally {
            notPanel.stop(0);
        }

        PanelServer.start();
        // With the account disabled in AuthBackend, the ping stops on the account check, with 0 ms
        // and no status.
        AuthBackend.disable(EMAIL);
        assertEquals(new PingResult(false, null, 0L, "Kamu belum masuk ke akun"), ping("Kamu belum masuk ke akun"));
    }

    @Test
    public void pairingMadeOrUndoneInThePanelShowsOnHomeAndWebhookScreens() {
        String uid = signUp();
        app.open("Beranda").waitFor(ScreenState.UNPAIRED.message);
        app.open("Webhook").waitFor("HP ini belum dipasangkan").waitFor("Webhook OFF");

        PanelServer.pair(uid, deviceId(), "Warung Rina");
        PanelServer.setWebhook(uid, hookUrl, SECRET, true);
        app.open("Webhook").waitFor("Webhook ON").waitFor(hookUrl);
        assertFalse(app.screen().contains("HP ini belum dipasangkan"));
        // Once paired, home no longer shows the unpaired state and moves on to NEEDS_ACCESS.
        app.open("Beranda").waitFor(ScreenState.NEEDS_ACCESS.message);

        PanelServer.unpair(uid, deviceId());
        app.open("Webhook").waitFor("HP ini belum dipasangkan");
        app.open("Beranda").waitFor(ScreenState.UNPAIRED.message);
    }

    @Test
    public void webhookScreenShowsItsSectionsAndTheHeadersHelp() throws Exception {
        String screen = app.open("Webhook").waitFor("Header yang dikirim").screen();
        int at = -1;
        for (String text : new String[] {"header \"Pengiriman ke panel\"", "\"Uji koneksi\"", "header \"Pengiriman webhook\"",
                "header \"Format yang dikirim\"", "\"Header yang dikirim\"", "\"X-Tampi-Event\"", "\"payment.received atau ping\"",
                "\"X-Tampi-Event-Id\"", "sama di setiap pengiriman ulang", "\"X-Tampi-Timestamp\"", "\"Waktu kirim dalam detik unix\"",
                "\"X-Tampi-Signature\"", "HMAC-SHA256 dari teks \"timestamp.body\" memakai secret", "Apa itu \"timestamp.body\"?",
                "\"Contoh\"", "X-Tampi-Signature: sha256=" + hmac("rahasia", "1718000000.{\"event\":\"ping\"}"), "lebih dari 5 menit"}) {
            // Each expected text must be found after the one before it, so this checks order and
            // not just presence. For example, if "Header yang dikirim" is found at 120,
            // "X-Tampi-Event" must then be found past 120.
            int next = screen.indexOf(text, at + 1);
            assertTrue(text + " not after position " + at + " in\n" + screen, next > at);
            at = next;
        }
    }
}
