/*
 * Sets up process-wide state before any activity exists. It initializes Firebase only when no app
 * is registered yet and builds the AppContainer that activities read through container. It then
 * keeps a coroutine that calls syncManager.retryFailed each time the auth state becomes signed in,
 * and restarts KeepAliveService when the stored keep-alive setting is on.
 */
package id.my.tampi

import android.app.Application
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.KeepAliveService
import unnamed.SignedInUser

/** The app's Application: configures Firebase (from the google_app_id resources) and builds the [AppContainer] once. */
class TampiApp : Application() {
    lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reaching for instance during the rest of onCreate already finds it.
        instance = this
        if (FirebaseApp.getApps(this).isEmpty()) {
            // runCatching swallows any initialization exception, so startup carries on.
            runCatching { FirebaseApp.initializeApp(this) }
        }
        val services = AppContainer(this)
        container = services
        // Whatever waited in the queue, or failed before, goes out whenever someone is signed in.
        services.scope.launch {
            services.authState.state.collect { if (it is SignedInUser) services.syncManager.retryFailed() }
        }
        if (services.sessionStore.keepAlive) KeepAliveService.update(this, true)
    }

    companion object {
        @JvmStatic
        var instance: TampiApp? = null
            private set
    }
}
