package id.my.tampi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.PanelServer;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp -Dscreen=akun` runs the web panel stand-in and
 * MainActivity inside Robolectric, opens the tab named by -Dscreen (beranda, pengaturan, akun,
 * webhook; default beranda) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        PanelServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        String screen = System.getProperty("screen", "beranda").toLowerCase();
        activity.composer.click(Character.toUpperCase(screen.charAt(0)) + screen.substring(1));
        settle();
        System.out.println(activity.composer.render());
    }

    /** Lets the main thread run what the flows and the background work posted to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
