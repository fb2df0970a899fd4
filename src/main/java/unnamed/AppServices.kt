/*
 * Two Android services that run outside any screen. PaymentNotificationListener receives every
 * notification the system posts. It reduces each one to a NotificationRecord and hands it to the
 * app container's Notifier on the container's coroutine scope. KeepAliveService is started or
 * stopped through KeepAliveService.update when the keep-alive switch changes, and holds the
 * process in the foreground with an ongoing low-importance notification.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import id.my.tampi.TampiApp
import kotlinx.coroutines.launch

/** "Mode tetap aktif": a foreground notification that keeps the app's process alive. */
class KeepAliveService : Service() {
    /**
     * Returning null means the service cannot be bound; it only runs through start and stop
     * intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a NotificationManager the service returns early and does not ask to be
        // restarted.
        val manager = getSystemService(NotificationManager::class.java) ?: return START_NOT_STICKY
        // Creating a channel that already exists leaves it in place, so repeating this on every
        // start is harmless. Low importance posts without sound.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Mode tetap aktif", NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle("Tampi aktif")
            .setContentText("Memantau notifikasi pembayaran QRIS")
            .setOngoing(true)
            .build()
        // A service launched with startForegroundService must call startForeground soon after, or
        // Android stops it with an error.
        startForeground(NOTIFICATION_ID, notification)
        // STICKY asks the system to recreate the service after it kills the process, which keeps
        // keep-alive in effect.
        return START_STICKY
    }

    companion object {
        private const val CHANNEL = "keep_alive"
        private const val NOTIFICATION_ID = 1

        @JvmStatic
        fun update(context: Context, on: Boolean) {
            val intent = Intent(context, KeepAliveService::class.java)
            // Switching on has to use startForegroundService, because a plain background start is
            // refused on recent Android versions. Stopping needs no foreground call.
            if (on) context.startForegroundService(intent) else context.stopService(intent)
        }
    }
}

/** Hands every posted notification of other apps to the [Notifier] (needs notification access). */
class PaymentNotificationListener : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Skips this app's own notifications, such as the keep-alive notice, so they are never
        // parsed as payments.
        if (sbn.packageName == packageName) return
        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
        // The expanded big text is preferred because it holds the full message. The collapsed text
        // is the fallback.
        val text = (extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: extras.getCharSequence(Notification.EXTRA_TEXT))
            ?.toString().orEmpty()
        // A notification with neither text is dropped before any lookup or coroutine work.
        if (text.isEmpty()) return
        // The label lookup can throw, for example when the package is not visible to this app. In
        // that case the package name stands in as the app's name.
        val appName = runCatching {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.packageName, 0)).toString()
        }.getOrDefault(sbn.packageName)
        val record = NotificationRecord(sbn.packageName, appName, sbn.key, title, text, sbn.postTime, System.currentTimeMillis())
        val container = (application as TampiApp).container
        // Processing runs on the container's scope, so this callback returns at once and does not
        // block the listener's thread.
        container.scope.launch { container.notifier.process(record, false) }
    }
}
