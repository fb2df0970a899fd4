/*
 * Drives the account screen through AppHarness and checks both what it renders and what the auth
 * repository and FirebaseAuth hold. Every test starts from a fresh app with the Akun tab open.
 * Suspend repository calls are made from Java by passing the continuation to run, which blocks on
 * them. until polls a condition while idling the main looper. stepUntil advances one main-thread
 * task at a time, to catch states too short-lived for settle to leave on screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.google.firebase.auth.AuthBackend;
import com.google.firebase.auth.FirebaseAuth;

import id.my.tampi.AppHarness;
import id.my.tampi.TampiApp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.DeviceGoogleAccounts;

/** Issue 4: sign-in and the account screen, run from MainActivity and the container. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    private AppHarness app;

    @Before
    public void start() {
        app = AppHarness.start();
        app.open("Akun").waitFor("Masuk dengan Google");
    }

    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            // The lambda receives the continuation as its second argument and passes it on as the
            // suspend function's last parameter.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            // Fails after five seconds; until then, each round runs the posted main-thread work
            // and yields to background threads.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /** Runs the main thread's tasks one at a time until the screen shows text (a state that lasts one task). */
    static void stepUntil(AppHarness app, String text) {
        for (int i = 0; !app.screen().contains(text); i++) {
            // Gives up after 50 tasks and reports the render at that point.
            assertTrue(app.screen(), i < 50);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private AuthRepository auth() {
        return app.container().authState;
    }

    private List<Object> providers() {
        AuthUser user = auth().state.getValue();
        // Returns a copy, or null when the state is not a SignedInUser.
        return user instanceof SignedInUser ? new ArrayList<>(((SignedInUser) user).linkedProviders) : null;
    }

    private void googleSignIn(String name) {
        DeviceGoogleAccounts.add("sari@gmail.com", name);
        // Once Profil shows, the screen has already switched to the signed-in view.
        app.click("Masuk dengan Google").waitFor("Profil");
    }

    @Test
    public void googleSignInShowsHeaderAndSignInMethods() {
        googleSignIn("Sari Dewi");
        String screen = app.screen();
        // The trailing newline makes each check match a whole text node, not the prefix of a
        // longer one.
        assertTrue(screen, screen.contains("text \"Sari Dewi\"\n") && screen.contains("text \"sari@gmail.com\"\n"));
        assertTrue(screen.contains("Tersambung ke panel web"));
        // Google must be listed before the email method.
        assertTrue(screen.indexOf("text \"Google\"") < screen.indexOf("Email dan password"));
        assertTrue(screen.contains("Belum diatur. Atur supaya bisa masuk dengan email juga."));
        assertEquals(Collections.singletonList(SignInProvider.Google), providers());
    }

    @Test
    public void googleFailuresShowTheirMessageAndClearTheEmailError() throws Exception {
        app.type("Email", "sari-gmail.com").type("Password", "rahasia1").click("Masuk").waitFor("Format email belum benar.");
        app.click("Masuk dengan Google").waitFor("Belum ada akun Google di HP ini. Tambahkan dulu lewat Setelan, lalu Akun.");
        // Starting a Google sign-in clears the earlier email error.
        assertFalse(app.screen().contains("Format email belum benar."));
        DeviceGoogleAccounts.add("sari@gmail.com");
        DeviceGoogleAccounts.setCancelNext(true);
        app.click("Masuk dengan Google").waitFor("Proses masuk dibatalkan");
        // A cancelled picker leaves nobody signed in.
        assertNull(auth().auth.getCurrentUser());

        // An app whose resources lack default_web_client_id (looked up under another package name).
        TampiApp other = new TampiApp();
        // attachBaseContext is protected, so it is reached by reflection. The wrapped context
        // answers another package name, which makes the resource lookup come back empty.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(other, new ContextWrapper(app.activity.getApplication()) {
            @Override
            public String getPackageName() {
                return "id.my.elsewhere";
            }
        });
        // The repository is built over the same FirebaseAuth, so only the missing client id
        // differs.
        AuthRepository repo = new AuthRepository(other, auth().auth);
        assertEquals("Login Google belum diaktifkan di Firebase (default_web_client_id tidak ditemukan)",
                run((scope, k) -> repo.signInWithGoogle(app.activity, k)));
    }

    @Test
    public void emailSignInOpensTheAccount() {
        FirebaseAuth firebase = auth().auth;
        firebase.createUserWithEmailAndPassword("ani@contoh.id", "rahasia1");
        firebase.signOut();
        // The spaces around the address are trimmed before sign-in, so the signed-in email is the
        // bare address.
        app.type("Email", " ani@contoh.id ").type("Password", "rahasia1").click("Masuk").waitFor("Cek emailmu");
        assertEquals("ani@contoh.id", firebase.getCurrentUser().getEmail());
    }

    @Test
    public void emailFormAnswersEachFailure() {
        FirebaseAuth firebase = auth().auth;
        // The account exists but is signed out, so Daftar hits an address that is already
        // registered.
        firebase.createUserWithEmailAndPassword("ani@contoh.id", "rahasia1");
        firebase.signOut();
        app.type("Email", "ani@contoh.id").type("Password", "rahasia1").click("Daftar")
                .waitFor("Email ini sudah terdaftar. Coba masuk, atau pakai tombol Google kalau dulu daftar lewat Google.");
        app.type("Password", "salah123").click("Masuk").waitFor("Email atau password salah.");
        // Only the email changes here; the wrong password typed earlier stays in its field.
        app.type("Email", "siapa@contoh.id").click("Masuk").waitFor("Akun ini tidak ditemukan atau sudah dinonaktifkan.");
        app.type("Email", "siapa@contoh").click("Masuk").waitFor("Format email belum benar.");
        app.type("Email", "baru@contoh.id").type("Password", "12345").click("Daftar")
                .waitFor("Password terlalu lemah. Pakai minimal 6 karakter.");
        // No failed attempt may leave a user signed in or create the account with the weak
        // password.
        assertNull(firebase.getCurrentUser());
        assertNull(AuthBackend.findByEmail("baru@contoh.id"));
    }

    @Test
    public void authStateStartsFromTheUserAndFollowsEveryChange() {
        assertSame(SignedOut.INSTANCE, auth().state.getValue());
        googleSignIn("Sari");
        String uid = auth().auth.getCurrentUser().getUid();
        AppContainer fresh = new AppContainer((TampiApp) app.activity.getApplication());
        // A container built now must read the signed-in user at once, without waiting for a
        // change.
        assertEquals(uid, ((SignedInUser) fresh.authState.state.getValue()).uid);

        assertNull(run((scope, k) -> auth().addPasswordCredential(app.activity, "rahasia1", null, k)));
        // Linking a password adds Email after Google in the provider list.
        until(() -> Arrays.asList(SignInProvider.Google, SignInProvider.Email).equals(providers()));
        assertNull(run((scope, k) -> auth().updateDisplayName("   ", k)));
        // A blank name is saved as no name, and the header then shows sari instead.
        until(() -> ((SignedInUser) auth().state.getValue()).displayName == null);
        app.waitFor("text \"sari\"");
        // Signing out directly on FirebaseAuth, not through the screen, must still reach the state
        // flow.
        auth().auth.signOut();
        until(() -> auth().state.getValue() == SignedOut.INSTANCE);
    }

    @Test
    public void headerFallsBackToAkunWithoutNameOrEmail() {
        AccountInfo account = new AccountInfo("u1", null, null, null, Collections.emptySet(), true);
        SnapshotState ui = new SnapshotState(new AccountUiState(MaterialIcons.lock(), false));
        // Composed outside MainActivity, with an account that has no name and no email.
        Composer composer = Composer.setContent((c, changed) -> {
            new AccountSignInSection(account, ui, (byte) 0).invoke(ColumnScope.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        // Disposed before reading, so render works on what was last composed.
        composer.dispose();
        assertTrue(composer.render(), composer.render().contains("text \"Akun\"\n"));
    }

    @Test
    public void passwordIsLinkedThenChangedWithTheCurrentOne() {
        googleSignIn("Sari");
        app.click("Email dan password").waitFor("Atur password");
        // With no password yet, the form asks only for the new one.
        assertFalse(app.screen().contains("Password saat ini"));
        app.type("Password baru", "rahasia1").type("Ulangi password baru", "rahasia2").click("Simpan")
                .waitFor("Ulangi password baru dengan isi yang sama.");
        // Once the two fields match, the save succeeds and the method shows as set.
        app.type("Ulangi password baru", "rahasia1").click("Simpan").waitFor("Sudah diatur");
        assertFalse(app.screen().contains("Atur password"));

        app.click("Email dan password").waitFor("Ganti password");
        app.type("Password saat ini", "salah123").type("Password baru", "rahasia2").type("Ulangi password baru", "rahasia2");
        // Clicked through the composer directly, without settle, so the progress state is still
        // ahead and stepUntil can catch it before it ends.
        app.ui.click("Simpan");
        stepUntil(app, "progress");
        app.waitFor("Password saat ini salah.");
        app.type("Password saat ini", "rahasia1").click("Simpan");
        until(() -> !app.screen().contains("Ganti password"));
        // Signing in with the new password proves the change reached the backend.
        assertTrue(auth().auth.signInWithEmailAndPassword("sari@gmail.com", "rahasia2").isSuccessful());
    }

    @Test
    public void displayNameIsTrimmedSavedAndShownInTheHeader() {
        googleSignIn(null);
        app.waitFor("text \"sari\"");
        // The name is saved trimmed, and the call answers null for success.
        assertNull(run((scope, k) -> auth().updateDisplayName("  Sari Dewi  ", k)));
        app.waitFor("text \"Sari Dewi\"");
        assertEquals("Sari Dewi", auth().auth.getCurrentUser().getDisplayName());
    }

    @Test
    public void signOutAsksFirst() {
        googleSignIn("Sari");
        // Batal must close the dialog.
        app.click("Keluar dari akun").waitFor("Keluar dari akun?").click("Batal");
        assertFalse(app.screen().contains("Keluar dari akun?"));
        // Confirming returns the screen to the sign-in form and clears both the state and
        // FirebaseAuth's user.
        app.click("Keluar dari akun").click("Keluar").waitFor("Masuk dengan Google");
        assertSame(SignedOut.INSTANCE, auth().state.getValue());
        assertNull(auth().auth.getCurrentUser());
    }

    @Test
    public void idTokenIsTheSignedInUsersAndNullWhenSignedOut() {
        // When signed out, the token is null rather than an error.
        assertNull(run((scope, k) -> auth().getIdToken(false, k)));
        googleSignIn("Sari");
        String token = run((scope, k) -> auth().getIdToken(false, k));
        // The token must equal the one FirebaseAuth itself gives the current user.
        assertEquals(auth().auth.getCurrentUser().getIdToken(false).getResult().getToken(), token);
    }
}
