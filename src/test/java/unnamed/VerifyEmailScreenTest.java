/*
 * Drives the app from MainActivity through an email sign-up and then checks the verification
 * screen. The checks cover its texts, continuing only after the mailed link is opened in
 * AuthBackend, the resend countdown and its throttling, and leaving to sign in with another
 * address. Each test starts from a fresh sign-up in signUp, which already leaves one verification
 * mail in AuthBackend.outbox. resetClock puts TokenSigner back on the wall clock after a test has
 * moved it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.AuthBackend;

import id.my.tampi.AppHarness;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TokenSigner;

/** Issue 5: the email verification screen after signing up with email, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailScreenTest {
    private static final String EMAIL = "budi@contoh.id";
    private static final String RESEND = "Belum dapat email? Kirim ulang";
    private AppHarness app;

    @Before
    public void signUp() {
        app = AppHarness.start();
        // The sign-up sends the first verification mail and stamps its time, so every test starts
        // with one mail in the outbox and the 60-second resend wait already running.
        app.open("Akun").type("Email", EMAIL).type("Password", "rahasia1").click("Daftar").waitFor("Cek emailmu");
    }

    @After
    public void resetClock() {
        // setClock is static, so a clock shifted by one test would carry into the next ones if it
        // were not put back here.
        TokenSigner.setClock(System::currentTimeMillis);
    }

    @Test
    public void unverifiedUserSeesTheScreen() {
        String screen = app.screen();
        assertTrue(screen, screen.contains("Kami sudah mengirim link verifikasi ke " + EMAIL + "."));
        assertTrue(screen.contains("Cek folder Spam atau Promosi."));
        assertTrue(screen.contains("text \"Saya sudah verifikasi\""));
        assertTrue(screen.contains("text \"" + RESEND + "\" (clickable)"));
        assertEquals(1, AuthBackend.outbox.size());
    }

    @Test
    public void continuesOnlyAfterTheLinkIsOpened() {
        // The account is still unverified here, so the first press is refused.
        app.click("Saya sudah verifikasi").waitFor("Belum bisa lanjut");
        assertTrue(AuthBackend.openVerificationLink(AuthBackend.latestVerificationLink(EMAIL)));
        app.click("Saya sudah verifikasi").waitFor("Profil");
        assertTrue(((SignedInUser) app.container().authState.state.getValue()).emailVerified);
    }

    @Test
    public void resendSendsThenCountsDown() {
        // 61 000 ms past the sign-up mail is just beyond AuthBackend's 60 000 ms mail interval:
        // now minus lastMailAt is about 61 000, which is not under 60 000, so the resend is
        // allowed.
        long later = System.currentTimeMillis() + 61_000;
        TokenSigner.setClock(() -> later);
        app.ui.click(RESEND);
        AccountScreenTest.stepUntil(app, "Belum dapat email? Mengirim…");
        app.waitFor("Terkirim").waitFor("Kirim ulang dalam 60 detik");
        assertEquals(2, AuthBackend.outbox.size());
        // The countdown runs on the main looper, so idling one second moves 60 to 59, and another
        // 59 seconds brings the resend link back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.waitFor("Kirim ulang dalam 59 detik");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        app.waitFor(RESEND);
    }

    @Test
    public void resendingTooOftenSaysSo() {
        // Without moving the clock, this resend falls within 60 s of the sign-up mail, so
        // AuthBackend throws FirebaseTooManyRequestsException and no second mail is recorded.
        app.click(RESEND).waitFor("Email sudah terlalu sering dikirim. Tunggu beberapa menit lalu coba lagi.");
        assertEquals(1, AuthBackend.outbox.size());
    }

    @Test
    public void changeEmailLeavesForSignIn() {
        // The user is signed out, so the app falls back to the sign-in choices.
        app.click("Ganti email").waitFor("Masuk dengan Google");
        assertNull(app.container().authState.auth.getCurrentUser());
    }
}
