/*
 * Three Android view models take their collaborators from the container held by TampiApp, so the
 * Application must be that class. AccountViewModel forwards account work to AuthRepository and
 * turns Firebase sign-in and sign-up into an error text or null. SettingsController saves each
 * switch in the session store before acting on it. WebhookViewModel runs the panel ping on the IO
 * dispatcher and publishes the result through a state flow.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import id.my.tampi.TampiApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** The account screens: sign-in and sign-up, email verification, password, sign-out. Each action answers an error text or null. */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    val repo: AuthRepository = (application as TampiApp).container.authState

    /**
     * Read through on every access, so it always reflects the repository's current flow.
     */
    val user: StateFlow<AuthUser> get() = repo.state

    suspend fun reloadUser(): Boolean = repo.reloadUser()

    suspend fun sendVerificationEmail(): String? = repo.sendVerificationEmail()

    suspend fun signInWithEmail(email: String, password: String): String? {
        // Without a configured FirebaseAuth the answer is this fixed text and no call is made.
        // Only the email is trimmed; the password goes as typed.
        val auth = repo.auth ?: return "Firebase belum dikonfigurasi"
        return repo.runSafely { auth.signInWithEmailAndPassword(email.trim(), password).await() }
    }

    /** Creates the account and sends the first verification mail. */
    suspend fun signUpWithEmail(email: String, password: String): String? {
        val auth = repo.auth ?: return "Firebase belum dikonfigurasi"
        return repo.runSafely {
            val created = auth.createUserWithEmailAndPassword(email.trim(), password).await()
            // The mail is sent only when the created result carries a user. Both calls share one
            // runSafely block, so a failing mail still leaves the account created.
            created.user?.sendEmailVerification()?.await()
        }
    }

    suspend fun addPassword(activity: Activity, password: String, current: String?): String? =
        repo.addPasswordCredential(activity, password, current)

    suspend fun signOut() = repo.signOut()

    /** "Ganti email": signs out, so the app goes back to the sign-in screen. */
    fun changeEmail(): Job = viewModelScope.launch { repo.signOut() }
}

/** The settings switches, kept in [SessionStore]. */
class SettingsController(application: Application) : AndroidViewModel(application) {
    private val container = (application as TampiApp).container

    val state: StateFlow<SettingsState> = container.sessionStore.settings

    /** "Tampi aktif"; turning it on also sends what waited in the queue. */
    fun setEnabled(enabled: Boolean): Job = viewModelScope.launch {
        container.sessionStore.setEnabled(enabled)
        // The switch is saved before draining, and turning it off drains nothing.
        if (enabled) container.syncManager.drain()
    }

    /** "Mode tetap aktif": starts or stops the foreground service. */
    fun setKeepAlive(on: Boolean): Job = viewModelScope.launch {
        container.sessionStore.setKeepAlive(on)
        KeepAliveService.update(getApplication(), on)
    }
}

/** The webhook screen: the connection test through the panel. */
class WebhookViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val services: AppContainer = (application as TampiApp).container

    private val _ping = MutableStateFlow<PingResult?>(null)

    val ping: StateFlow<PingResult?> = _ping.asStateFlow()

    /** Runs the ping (PanelPingAction kind 2) off the main thread; [ping] is null while it runs. */
    fun testConnection(): Job = viewModelScope.launch {
        // Cleared first so observers see no result while the ping runs. Each call launches a
        // separate job, so the result of whichever job finishes last is the one that stays.
        _ping.value = null
        @Suppress("UNCHECKED_CAST")
        val body = PanelPingAction(this@WebhookViewModel, null, 2) as suspend CoroutineScope.() -> PingResult
        _ping.value = withContext(Dispatchers.IO, body)
    }
}
