/*
 * Drives the settings screen through AppHarness by its labels, toggles and text dumps. Persistence
 * is checked by restarting, and effects on processing by calling the container's notifier from
 * Java. The keep-alive test follows the service through Robolectric's ShadowApplication start and
 * stop queues and through ShadowNotificationManager. Each getNextStartedService call consumes one
 * entry, so the order of starts matters.
 */
package unnamed;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import id.my.tampi.AppHarness;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** The app started again: a new container (TampiApp.onCreate) and MainActivity over the same SharedPreferences. */
    private static AppHarness restart(AppHarness app) {
        app.activity.getApplication().onCreate();
        // Waits for the enable switch's label so the new screen has rendered before it is read.
        return AppHarness.start().open("Pengaturan").waitFor("Tampi aktif");
    }

    private static Object switchOf(AppHarness app, String label) {
        // Finds the first node carrying the label, then its first switch descendant; callers
        // compare the value with Boolean true or false.
        return app.ui.find(label).find(n -> "switch".equals(n.kind)).value;
    }

    private static Object process(AppHarness app) throws InterruptedException {
        NotificationRecord record = new NotificationRecord("id.bank", "Bank", "k1", "QRIS", "Kamu menerima Rp5.000 dari ANI via QRIS", 1L, 1L);
        // A suspend function seen from Java takes its continuation as an extra last argument, so
        // the lambda passes runBlocking's continuation c through.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.container().notifier.process(record, false, c));
    }

    @Test
    public void tampiAktifOffIsKeptAndPausesProcessingUntilSwitchedOn() throws Exception {
        // The switch starts on, so this toggle turns processing off.
        AppHarness app = AppHarness.start().open("Pengaturan").waitFor("Tampi aktif").toggle("Tampi aktif");
        app = restart(app);
        assertEquals(false, switchOf(app, "Tampi aktif"));
        assertSame(ProcessingPaused.INSTANCE, process(app));
        app.open("Beranda").click("Simulasi").waitFor("Tampi sedang dijeda. Nyalakan dulu di Pengaturan");
        app.open("Pengaturan").toggle("Tampi aktif");
        app = restart(app);
        assertEquals(true, switchOf(app, "Tampi aktif"));
        // Back on after the restart. With no one signed in, the answer moves past the pause to
        // SignedOut.
        assertSame(SignedOut.INSTANCE, process(app));
    }

    @Test
    public void keepAliveRunsTheForegroundServiceAsksForNotificationsAndIsKept() {
        AppHarness app = AppHarness.start().open("Pengaturan").waitFor("Mode tetap aktif").toggle("Mode tetap aktif");
        Application context = app.activity.getApplication();
        ShadowApplication shadowApp = shadowOf(context);
        // Switching keep-alive on without the notification permission asks for it first.
        assertEquals(POST_NOTIFICATIONS, shadowOf(app.activity).getLastRequestedPermission().requestedPermissions[0]);
        Intent started = shadowApp.getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        // Starting the service from the same intent the app sent posts one ongoing notification.
        ServiceController<KeepAliveService> service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        assertEquals(1, notifications.size());
        assertTrue((notifications.getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        app = restart(app);
        assertEquals(true, switchOf(app, "Mode tetap aktif"));
        // The restart starts the service again because the switch was kept on.
        assertEquals(KeepAliveService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        app.toggle("Mode tetap aktif");
        assertEquals(KeepAliveService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Destroying the service removes its notification.
        assertEquals(0, notifications.size());
        // Granted already: switching on asks nothing.
        shadowApp.grantPermissions(POST_NOTIFICATIONS);
        app.toggle("Mode tetap aktif");
        // app.activity is the activity created by the restart, which had never asked for anything,
        // so null means this switch-on asked nothing.
        assertNull(shadowOf(app.activity).getLastRequestedPermission());
        assertEquals(KeepAliveService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void statusRowOpensItsDetailsAndSwitchesTampiBackOn() {
        AppHarness app = AppHarness.start().open("Pengaturan").waitFor("Status Tampi");
        assertTrue(app.screen().contains("Semua berjalan normal"));
        assertFalse(app.screen().contains("Membaca notifikasi"));
        app.click("Buka detail").waitFor("Membaca notifikasi");
        assertFalse(app.screen().contains("Belum masuk"));
        app.click("Tutup detail");
        assertFalse(app.screen().contains("Membaca notifikasi"));
        assertFalse(app.screen().contains("Nyalakan lagi"));
        // Pausing shows the paused state with a button to resume. Pressing it sets the stored flag
        // back to true and hides the button.
        app.toggle("Tampi aktif").waitFor("Tampi sedang dijeda").click("Nyalakan lagi").waitFor("Semua berjalan normal");
        assertFalse(app.screen().contains("Nyalakan lagi"));
        assertTrue(app.container().sessionStore.getEnabled());
    }

    @Test
    public void settingsScreenShowsItsTitleAndSections() {
        String s = AppHarness.start().open("Pengaturan").waitFor("Tampi aktif").screen();
        // A missing title or header gives -1 and breaks the chain of comparisons; the newline
        // before the title ties that match to the start of a line.
        int title = s.indexOf("\ntext \"Pengaturan\""), general = s.indexOf("header \"Umum\""), looks = s.indexOf("header \"Tampilan\"");
        assertTrue(s, 0 < title && title < general && general < s.indexOf("Tampi aktif") && general < looks
                && looks < s.indexOf("header \"Aplikasi yang dipantau\""));
    }
}
