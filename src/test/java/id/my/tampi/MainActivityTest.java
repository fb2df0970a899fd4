/*
 * Checks the first launch. With nothing stored, the home screen shows its empty-day text, and each
 * other tab renders its own heading once opened.
 */
package id.my.tampi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeScreenComputedFromAnEmptyDatabase() {
        AppHarness app = AppHarness.start();
        // Uses waitFor rather than an immediate check, because the home figures arrive from a flow
        // after composition.
        app.waitFor("Diterima hari ini");
        assertTrue(app.screen().contains("Belum ada pembayaran hari ini"));
        app.open("Pengaturan").waitFor("Tampi aktif");
        app.open("Webhook").waitFor("Header yang dikirim");
        app.open("Akun").waitFor("Masuk dengan Google");
    }
}
