/*
 * Runs as a test so that Robolectric hosts the app, then prints the render of one chosen tab.
 */
package id.my.tampi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp -Dscreen=akun` runs the web panel stand-in and
 * MainActivity inside Robolectric, opens the tab named by -Dscreen (beranda, pengaturan, akun,
 * webhook; default beranda) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppHarness app = AppHarness.start();
        String screen = System.getProperty("screen", "beranda").toLowerCase();
        // The property is capitalised to match the tab's label, so akun opens Akun. An empty value
        // throws at charAt(0).
        app.open(Character.toUpperCase(screen.charAt(0)) + screen.substring(1));
        System.out.println(app.screen());
    }
}
