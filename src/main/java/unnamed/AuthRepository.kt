/*
 * Wraps Firebase Authentication and Credential Manager so callers can sign in with Google, add or
 * change a password, rename the user, check email verification and sign out. Most operations
 * return null on success or a user-facing message string on failure, so callers branch on nullity
 * rather than catching exceptions. Google sign-in goes through getGoogleIdCredential, which turns
 * a Credential Manager ID token into a Firebase credential used both by signInWithGoogle and by
 * the re-authentication fallback in addPasswordCredential. Methods that change the current user
 * increment the counter in data afterwards, and currentAuthUser maps the Firebase user into an
 * AuthUser. appContext and auth must be set before use: app force-unwraps appContext, while a null
 * auth makes most calls return early.
 */
package unnamed

import android.app.Activity

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.userProfileChangeRequest

import id.my.tampi.TampiApp

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await

/**
 * Firebase Authentication entrypoint (Google + Email).
 */
class AuthRepository(
    @JvmField var appContext: TampiApp? = null,
    @JvmField var auth: FirebaseAuth? = null,
) {
    /**
     * Throws NullPointerException when appContext was never set; only signOut and webClientId go
     * through it.
     */
    private val app: TampiApp get() = appContext!!

    /** Whether a FirebaseApp is configured (AppContainer sets it). */
    @JvmField var enabled = false

    /** The signed-in state, recomputed on every auth change and counter bump (AppContainer builds it). */
    @JvmField var state: StateFlow<AuthUser> = MutableStateFlow(SignedOut)

    /** The FirebaseAuth as PanelPingAction reads it. */
    val firebaseAuth: Any? get() = auth

    /**
     * Only changes of this counter matter, not its value: for example, 0 becomes 1 after one
     * reloadUser call and 2 after a later successful updateDisplayName.
     */
    @JvmField var data = MutableStateFlow(0)
    private val _authStateFlow get() = data

    /**
     * Returns null once the email is sent; rate limiting and network loss get their own messages,
     * and any other failure includes the exception message or class name.
     */
    suspend fun sendVerificationEmail(): String? {
        val user = auth?.currentUser ?: return "Kamu belum masuk"
        return try {
            user.sendEmailVerification().await()
            null
        } catch (error: FirebaseTooManyRequestsException) {
            "Email sudah terlalu sering dikirim. Tunggu beberapa menit lalu coba lagi."
        } catch (error: FirebaseNetworkException) {
            "Tidak ada koneksi internet."
        } catch (error: Exception) {
            "Gagal mengirim email: ${error.message ?: error.javaClass.simpleName}"
        }
    }

    /** Reload and expose verification state, refreshing the ID token once the email is verified. */
    suspend fun reloadUser(): Boolean {
        val user = auth?.currentUser ?: return false
        // A failed reload is ignored, so the check below then reads whatever verification flag the
        // user object already had.
        runCatching { user.reload().await() }
        if (user.isEmailVerified) {
            runCatching { user.getIdToken(true).await() }
        }
        // The counter is bumped even when the reload failed or nothing changed, so observers
        // always recompute after this call.
        _authStateFlow.value += 1
        return user.isEmailVerified
    }

    /** Returns the current user's ID token, or null when signed out or the request fails. */
    suspend fun getIdToken(forceRefresh: Boolean): String? =
        runCatching { auth?.currentUser?.getIdToken(forceRefresh)?.await()?.token }.getOrNull()

    /** [getIdToken] for a caller that passes its own continuation (PanelPingAction). */
    fun idToken(forceRefresh: Boolean, completion: Continuation<Any?>): Any? =
        suspend { getIdToken(forceRefresh) }.startCoroutineUninterceptedOrReturn(completion)

    /** [signInWithGoogle] for a caller that passes its own continuation (PanelPingAction kind 0). */
    fun authenticate(activity: Activity?, completion: Continuation<Any?>): Any? =
        suspend { signInWithGoogle(activity!!) }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Change the password of an account that already has one, or add password sign-in to an
     * account that doesn't. Linking falls back to a Google re-authentication when the session is too old.
     */
    suspend fun addPasswordCredential(activity: Activity, password: String, currentPassword: String?): String? {
        val user = auth?.currentUser ?: return "Kamu belum masuk"
        val providerEmail = user.email
            ?: return "Akun ini tidak punya email, jadi belum bisa memakai password."
        // An existing "password" provider decides between changing the password (re-authenticate,
        // then update) and adding one (link a new email credential).
        val hasPassword = user.providerData.any { it.providerId == "password" }
        return try {
            if (hasPassword) {
                try {
                    // A null currentPassword is sent as an empty string; re-authenticating first
                    // both checks the current password and refreshes the session before
                    // updatePassword.
                    user.reauthenticate(EmailAuthProvider.getCredential(providerEmail, currentPassword ?: "")).await()
                } catch (error: FirebaseAuthInvalidCredentialsException) {
                    // Returning from inside the outer try exits the method at once, skipping the
                    // reload and the counter bump.
                    return "Password saat ini salah."
                }
                user.updatePassword(password).await()
            } else {
                val credential = EmailAuthProvider.getCredential(providerEmail, password)
                try {
                    // Linking attaches the email/password provider to the same account, using the
                    // email the account already has.
                    user.linkWithCredential(credential).await()
                } catch (error: FirebaseAuthRecentLoginRequiredException) {
                    // Only a recent-login failure on this first link triggers Google
                    // re-authentication; if the retried link below fails again, the outer catches
                    // handle it.
                    val clientId = webClientId() ?: return "Login Google belum diaktifkan di Firebase"
                    val googleCredential = getGoogleIdCredential(activity, clientId)
                        ?: return "Akun ini belum bisa dipakai untuk masuk"
                    user.reauthenticate(googleCredential).await()
                    user.linkWithCredential(credential).await()
                }
            }
            // Reloading before bumping the counter lets observers see the new provider list.
            user.reload().await()
            _authStateFlow.value += 1
            null
        } catch (error: GetCredentialException) {
            // The caught type here is GetCredentialException, so the Credential Manager overload
            // of authFailureMessage is chosen; extension calls resolve by static type.
            error.authFailureMessage()
        } catch (error: FirebaseAuthUserCollisionException) {
            "Email ini sudah dipakai akun lain, jadi password tidak bisa ditambahkan."
        } catch (error: FirebaseAuthRecentLoginRequiredException) {
            "Sesi login sudah terlalu lama. Keluar lalu masuk lagi, kemudian coba sekali lagi."
        } catch (error: Exception) {
            error.authFailureMessage()
        }
    }

    suspend fun updateDisplayName(displayName: String): String? {
        val user = auth?.currentUser ?: return "Kamu belum masuk"
        return try {
            // A blank name is stored as an empty string, which currentAuthUser later turns into a
            // null display name.
            val name = displayName.trim()
            val profile = userProfileChangeRequest { this.displayName = name }
            user.updateProfile(profile).await()
            _authStateFlow.value += 1
            null
        } catch (error: FirebaseNetworkException) {
            "Tidak ada koneksi internet."
        } catch (error: Exception) {
            "Gagal menyimpan nama: ${error.message ?: error.javaClass.simpleName}"
        }
    }

    /**
     * Sign in with Google via Credential Manager, then exchange the returned ID token for a
     * Firebase session. Returns an error message, or null on success. Uses the
     * "Sign in with Google" button flow.
     */
    suspend fun signInWithGoogle(activity: Activity): String? {
        // A null auth means Firebase isn't configured, so nothing else is attempted.
        val authenticator = auth ?: return "Firebase belum dikonfigurasi"
        val clientId = webClientId()
            ?: return "Login Google belum diaktifkan di Firebase (default_web_client_id tidak ditemukan)"
        return try {
            val credential = getGoogleIdCredential(activity, clientId)
                ?: return "Akun ini belum bisa dipakai untuk masuk"
            // Awaiting the sign-in task rethrows Firebase failures, which fall to the generic
            // catch below.
            authenticator.signInWithCredential(credential).await()
            null
        } catch (error: GetCredentialException) {
            error.authFailureMessage()
        } catch (error: Exception) {
            "Gagal masuk: ${error.message ?: error.javaClass.simpleName}"
        }
    }

    /** Asks Credential Manager for a Google ID token and turns it into a Firebase credential. */
    suspend fun getGoogleIdCredential(activity: Activity, serverClientId: String): AuthCredential? {
        // Requests only the Sign in with Google option, with the web client id as the server
        // client id.
        val request = GetCredentialRequest(listOf(GetSignInWithGoogleOption.Builder(serverClientId).build()))
        // getCredential shows the account picker and throws GetCredentialException on cancellation
        // or when no credential exists, so callers catch it.
        val credential = CredentialManager.create(activity).getCredential(activity, request).credential
        // Any credential other than a Google ID token custom credential yields null, which callers
        // report as an account that can't be used.
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
            // Only the ID token is passed; the access token argument stays null.
            return GoogleAuthProvider.getCredential(googleCredential.idToken, null)
        }
        return null
    }

    /**
     * Sign out of Firebase and clear the Credential Manager state.
     */
    suspend fun signOut() {
        // Firebase sign-out runs first, so the user is signed out even if clearing the Credential
        // Manager state fails below.
        auth?.signOut()
        // Any failure while clearing the credential state is swallowed, so signOut doesn't throw
        // from this step.
        runCatching {
            CredentialManager.create(app).clearCredentialState(ClearCredentialStateRequest())
        }
    }

    /**
     * Runs the block and returns null if it completes; any thrown Exception becomes a message via
     * the Exception overload of authFailureMessage.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun runSafely(block: suspend () -> Unit): String? =
        try {
            block()
            null
        } catch (error: Exception) {
            error.authFailureMessage()
        }

    /** Looks up the `default_web_client_id` string resource by name, or null when it isn't defined. */
    private fun webClientId(): String? {
        // getIdentifier returns 0 when no string resource has that name, which maps to null here.
        val identifier = app.resources.getIdentifier("default_web_client_id", "string", app.packageName)
        return if (identifier == 0) null else app.getString(identifier)
    }

    companion object {
        /**
         * Returns SignedOut without a current user; otherwise providers are mapped into a
         * LinkedHashSet that keeps providerData order and drops duplicates, and any other provider
         * id is left out.
         */
        fun currentAuthUser(auth: FirebaseAuth): AuthUser {
            val user = auth.currentUser ?: return SignedOut
            val providers = user.providerData.mapNotNullTo(LinkedHashSet()) { info ->
                when (info.providerId) {
                    "password" -> SignInProvider.Email
                    "google.com" -> SignInProvider.Google
                    "apple.com" -> SignInProvider.Apple
                    else -> null
                }
            }
            // Arguments are positional, so their order must match SignedInUser's constructor.
            return SignedInUser(
                user.uid,
                user.email,
                user.displayName?.takeUnless { it.isBlank() },
                user.photoUrl?.toString(),
                providers,
                user.isEmailVerified,
            )
        }

        /**
         * Branch order matters: the weak-password and invalid-credentials cases are checked before
         * the broader FirebaseAuthException case, which would otherwise match them first.
         */
        fun Exception.authFailureMessage(): String =
            when (this) {
                is FirebaseAuthWeakPasswordException -> "Password terlalu lemah. Pakai minimal 6 karakter."
                is FirebaseAuthUserCollisionException ->
                    "Email ini sudah terdaftar. Coba masuk, atau pakai tombol Google kalau dulu daftar lewat Google."
                is FirebaseAuthInvalidUserException ->
                    "Akun ini tidak ditemukan atau sudah dinonaktifkan."
                is FirebaseAuthInvalidCredentialsException ->
                    if (errorCode == "ERROR_INVALID_EMAIL") "Format email belum benar." else "Email atau password salah."
                is FirebaseTooManyRequestsException ->
                    "Terlalu banyak percobaan. Tunggu sebentar lalu coba lagi."
                is FirebaseNetworkException -> "Tidak ada koneksi internet."
                is FirebaseAuthException ->
                    if (errorCode == "ERROR_OPERATION_NOT_ALLOWED") {
                        "Login email belum diaktifkan di Firebase."
                    } else {
                        "Gagal masuk: $message"
                    }
                else -> "Gagal masuk: ${message ?: javaClass.simpleName}"
            }

        /**
         * Cancellation and a missing Google account get specific messages; any other failure falls
         * back to the exception message or its type string.
         */
        fun GetCredentialException.authFailureMessage(): String =
            when (this) {
                is GetCredentialCancellationException -> "Proses masuk dibatalkan"
                is NoCredentialException -> "Belum ada akun Google di HP ini. Tambahkan dulu lewat Setelan, lalu Akun."
                else -> "Gagal masuk: ${message ?: type}"
            }
    }
}
