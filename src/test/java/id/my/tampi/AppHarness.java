/*
 * Builds a fresh app for each test. It clears global state left by earlier tests, starts the
 * panel, disposes the previous test's composer and creates MainActivity through Robolectric. Every
 * action on the composer is followed by settle, which idles the main looper repeatedly with short
 * sleeps so that coroutines on other threads can post back. waitFor keeps stepping until the text
 * appears or five seconds pass.
 */
package id.my.tampi;

import android.content.Context;

import com.google.firebase.auth.AuthBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import standin.DeviceGoogleAccounts;
import standin.PanelServer;
import unnamed.AppContainer;
import unnamed.Composer;

/**
 * Starts the app inside Robolectric as a person would meet it: the web panel stand-in running,
 * fresh account and Google-account stand-ins, MainActivity composed. Reads and acts on the
 * screen through the Compose stand-in, waiting for what background work posts to the main thread.
 */
public final class AppHarness {
    /** The last test's screen, which stops recomposing when the next test starts. */
    private static Composer previous;

    public final MainActivity activity;
    public final Composer ui;

    private AppHarness(MainActivity activity) {
        this.activity = activity;
        this.ui = activity.composer;
    }

    public static AppHarness start() {
        // Credential Manager would otherwise go to Robolectric's no-op framework service.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        try {
            // Clearing the private sInstance field makes the next factory lookup create a factory
            // for this test's Application. A missing field fails the test with an AssertionError.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AuthBackend.reset();
        DeviceGoogleAccounts.reset();
        PanelServer.reset();
        PanelServer.start();
        // Done after the resets and before the new activity is built, so only one composer is live
        // while this test runs.
        if (previous != null) {
            previous.dispose();
        }
        AppHarness app = new AppHarness(Robolectric.buildActivity(MainActivity.class).setup().get());
        previous = app.ui;
        app.settle();
        return app;
    }

    public AppContainer container() {
        return ((TampiApp) activity.getApplication()).container;
    }

    public String screen() {
        return ui.render();
    }

    /** Runs the main thread until the screen shows text, or fails after five seconds. */
    public AppHarness waitFor(String text) {
        long end = System.currentTimeMillis() + 5000;
        while (!screen().contains(text)) {
            if (System.currentTimeMillis() > end) {
                // The failure message includes the full render, to show what was on screen
                // instead.
                throw new AssertionError("\"" + text + "\" not shown in\n" + screen());
            }
            step();
        }
        return this;
    }

    public AppHarness open(String tab) {
        return click(tab);
    }

    public AppHarness click(String label) {
        ui.click(label);
        return settle();
    }

    public AppHarness type(String label, String text) {
        ui.type(label, text);
        return settle();
    }

    public AppHarness toggle(String label) {
        ui.toggle(label);
        return settle();
    }

    /** Lets the main thread run what the flows and background work posted to it. */
    public AppHarness settle() {
        // Ten steps give background work at least 200 ms of sleep time in which to post its
        // results.
        for (int i = 0; i < 10; i++) {
            step();
        }
        return this;
    }

    private static void step() {
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
