/** Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served), with an on-device account store as its backend. */
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseTooManyRequestsException
import standin.TokenSigner
import kotlinx.serialization.json.contentOrNull
import java.net.URI
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** The result of a sign-in or link. */
interface AuthResult {
    val user: FirebaseUser?
}

internal class SignInResult(override val user: FirebaseUser) : AuthResult

/** Runs [block] as a completed play-services Task: its value, or its exception as a failed Task. */
internal inline fun <T> task(block: () -> T): Task<T> =
    try {
        // The block runs at once on the caller's thread, so every Task returned here is already
        // complete. Firebase's own calls return a Task that completes later, after a round trip to
        // its servers.
        Tasks.forResult(block())
    } catch (error: Exception) {
        Tasks.forException(error)
    }

class FirebaseAuth private constructor(val app: FirebaseApp) {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val main = Handler(Looper.getMainLooper())

    /**
     * The signed-in user is held only in this field and starts as null in every process. Firebase
     * keeps the signed-in user on the device and restores it when the app starts again.
     */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The host set by [setCustomAuthDomain]; verification links point at it. */
    var customAuthDomain: String? = null
        private set

    internal val projectId: String get() = app.options.projectId ?: "tampi-local"

    /** Listeners hear the current state once right after registering, then every sign-in and sign-out (on the main thread). */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        main.post { if (listener in listeners) listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun setCustomAuthDomain(domain: String) {
        Preconditions.checkNotEmpty(domain)
        customAuthDomain = if (domain.startsWith("http")) URI(domain).host else domain
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        Preconditions.checkNotEmpty(email)
        Preconditions.checkNotEmpty(password)
        return task { signedIn(AuthBackend.signIn(email.trim(), password), "password") }
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        Preconditions.checkNotEmpty(email)
        Preconditions.checkNotEmpty(password)
        return task { signedIn(AuthBackend.create(email.trim(), password), "password") }
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        task { signedIn(AuthBackend.signIn(credential), credential.provider) }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    private fun signedIn(account: AuthBackend.Account, provider: String): AuthResult {
        val user = FirebaseUser(this, account, provider)
        currentUser = user
        notifyListeners()
        return SignInResult(user)
    }

    private fun notifyListeners() {
        for (listener in listeners) main.post { if (listener in listeners) listener.onAuthStateChanged(this) }
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseAuth = instances.getOrPut(app.name) { FirebaseAuth(app) }

        /**
         * Signs every instance out and tells its listeners (between test runs, with [AuthBackend.reset]): the app
         * under test was built before the reset and listens already.
         */
        @JvmStatic
        @Synchronized
        fun resetStandIn() {
            for (auth in instances.values) {
                auth.currentUser = null
                auth.notifyListeners()
            }
        }
    }
}

/**
 * The accounts of the Firebase project, kept on the device: the checks Firebase's servers make
 * (email format, password length and match, taken emails, disabled accounts, linked providers,
 * too many attempts) and the mails they would send. With no mail server, a verification mail is
 * recorded in [outbox]; [openVerificationLink] is opening its link.
 */
object AuthBackend {
    class Account(val uid: String, var email: String?) {
        var passwordHash: String? = null
        var displayName: String? = null
        var photoUrl: String? = null
        var emailVerified = false
        var disabled = false
        var googleSub: String? = null
        val providers = LinkedHashSet<String>()
        var lastMailAt = Long.MIN_VALUE / 2
    }

    class Mail(val to: String, val subject: String, val link: String, val sentAt: Long)

    const val MAIL_INTERVAL_MS = 60_000L
    private const val MAX_FAILURES = 5
    private const val FAILURE_WINDOW_MS = 10 * 60_000L
    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    @JvmField
    val outbox = CopyOnWriteArrayList<Mail>()
    private val accounts = LinkedHashMap<String, Account>()
    private val failures = HashMap<String, MutableList<Long>>()
    private val links = HashMap<String, String>()

    @JvmStatic
    @Synchronized
    fun reset() {
        accounts.clear()
        outbox.clear()
        failures.clear()
        links.clear()
        FirebaseAuth.resetStandIn()
    }

    @JvmStatic
    @Synchronized
    fun findByEmail(email: String?): Account? =
        email?.let { wanted -> accounts.values.firstOrNull { it.email.equals(wanted.trim(), ignoreCase = true) } }

    /** Marks the account disabled, as the console's "disable account" would. */
    @JvmStatic
    @Synchronized
    fun disable(email: String) {
        findByEmail(email)?.disabled = true
    }

    /** The link of the newest verification mail sent to [email], or null. */
    @JvmStatic
    fun latestVerificationLink(email: String): String? =
        outbox.lastOrNull { it.to.equals(email, ignoreCase = true) }?.link

    /** Opens a verification link: the account's email becomes verified. False for an unknown link. */
    @JvmStatic
    @Synchronized
    fun openVerificationLink(link: String): Boolean {
        val code = Regex("[?&]oobCode=([^&]+)").find(link)?.groupValues?.get(1) ?: return false
        val account = links.remove(code)?.let(accounts::get) ?: return false
        account.emailVerified = true
        return true
    }

    @Synchronized
    internal fun create(email: String, password: String): Account {
        checkEmail(email)
        checkStrength(password)
        if (findByEmail(email) != null) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        return newAccount(email).also { setPassword(it, password) }
    }

    @Synchronized
    internal fun signIn(email: String, password: String): Account {
        checkEmail(email)
        val key = email.lowercase()
        val now = TokenSigner.now()
        val recent = failures.getOrPut(key) { ArrayList() }.apply { removeAll { now - it > FAILURE_WINDOW_MS } }
        if (recent.size >= MAX_FAILURES) {
            throw FirebaseTooManyRequestsException("We have blocked all requests from this device due to unusual activity. Try again later.")
        }
        val account = findByEmail(email)
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
        checkEnabled(account)
        if (account.passwordHash == null || account.passwordHash != hash(account.uid, password)) {
            recent.add(now)
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        recent.clear()
        return account
    }

    @Synchronized
    internal fun signIn(credential: AuthCredential): Account =
        when (credential) {
            is EmailAuthCredential -> signIn(credential.email, credential.password)
            is GoogleAuthCredential -> {
                val google = googleClaims(credential)
                val account = accounts.values.firstOrNull { it.googleSub == google.sub }
                    ?: findByEmail(google.email)?.also { existing ->
                        // Google vouches for the address: an unverified password on it is dropped.
                        if (!existing.emailVerified) {
                            existing.passwordHash = null
                            existing.providers.remove(EmailAuthProvider.PROVIDER_ID)
                        }
                    }
                    ?: newAccount(google.email).also {
                        it.displayName = google.name
                        it.photoUrl = google.picture
                    }
                checkEnabled(account)
                account.googleSub = google.sub
                account.providers.add(GoogleAuthProvider.PROVIDER_ID)
                account.emailVerified = true
                account
            }
        }

    @Synchronized
    internal fun link(account: Account, credential: AuthCredential) {
        current(account)
        when (credential) {
            is EmailAuthCredential -> {
                if (EmailAuthProvider.PROVIDER_ID in account.providers) {
                    throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
                }
                checkEmail(credential.email)
                val owner = findByEmail(credential.email)
                if (owner != null && owner !== account) {
                    throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                }
                checkStrength(credential.password)
                account.email = account.email ?: credential.email
                setPassword(account, credential.password)
            }
            is GoogleAuthCredential -> {
                val google = googleClaims(credential)
                if (accounts.values.any { it !== account && it.googleSub == google.sub }) {
                    throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
                }
                account.googleSub = google.sub
                account.providers.add(GoogleAuthProvider.PROVIDER_ID)
            }
        }
    }

    @Synchronized
    internal fun reauthenticate(account: Account, credential: AuthCredential) {
        current(account)
        val matches = when (credential) {
            is EmailAuthCredential -> credential.email.equals(account.email, ignoreCase = true)
            is GoogleAuthCredential -> googleClaims(credential).sub == account.googleSub
        }
        if (!matches) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.")
        }
        if (credential is EmailAuthCredential) signIn(credential.email, credential.password)
    }

    @Synchronized
    internal fun updatePassword(account: Account, password: String) {
        current(account)
        checkStrength(password)
        setPassword(account, password)
    }

    @Synchronized
    internal fun sendVerification(account: Account, domain: String) {
        current(account)
        val email = account.email
            ?: throw FirebaseAuthException("ERROR_MISSING_EMAIL", "An email address must be provided.")
        val now = TokenSigner.now()
        if (now - account.lastMailAt < MAIL_INTERVAL_MS) {
            throw FirebaseTooManyRequestsException("We have blocked all requests from this device due to unusual activity. Try again later.")
        }
        account.lastMailAt = now
        val code = UUID.randomUUID().toString().replace("-", "")
        links[code] = account.uid
        outbox.add(Mail(email, "Verify your email", "https://$domain/__/auth/action?mode=verifyEmail&oobCode=$code", now))
    }

    /** The stored account, failing as the servers do when it was deleted or disabled. */
    @Synchronized
    internal fun current(account: Account): Account {
        if (accounts[account.uid] !== account) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
        }
        checkEnabled(account)
        return account
    }

    private class GoogleClaims(val sub: String, val email: String, val name: String?, val picture: String?)

    private fun googleClaims(credential: GoogleAuthCredential): GoogleClaims {
        val claims = TokenSigner.verify(credential.idToken, TokenSigner.GOOGLE_ISSUER)
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
        fun text(name: String) = (claims[name] as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull
        return GoogleClaims(text("sub")!!, text("email")!!, text("name"), text("picture"))
    }

    private fun newAccount(email: String?): Account {
        val uid = UUID.randomUUID().toString().replace("-", "").take(28)
        return Account(uid, email).also { accounts[uid] = it }
    }

    private fun setPassword(account: Account, password: String) {
        account.passwordHash = hash(account.uid, password)
        account.providers.add(EmailAuthProvider.PROVIDER_ID)
    }

    private fun checkEmail(email: String) {
        if (!EMAIL.matches(email)) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
    }

    private fun checkStrength(password: String) {
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException(
                "ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters",
            )
        }
    }

    private fun checkEnabled(account: Account) {
        if (account.disabled) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator.")
        }
    }

    private fun hash(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()).joinToString("") { "%02x".format(it) }
}
