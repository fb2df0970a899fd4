/** Stand-in for the Google account on the device: a Credential Manager provider answering "Sign in with Google" with a Google ID token. */
package standin

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.os.IBinder
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * The Google accounts added on the phone (Settings > Accounts) and how the user answers the
 * account picker. With no account the picker reports NoCredentialException; [cancelNext] makes
 * the user dismiss the next picker.
 */
object DeviceGoogleAccounts {
    class Account(val email: String, val name: String?, val sub: String, val photoUrl: String?)

    @JvmField
    val accounts = CopyOnWriteArrayList<Account>()

    @Volatile
    @JvmStatic
    var cancelNext = false

    @JvmStatic
    @JvmOverloads
    fun add(email: String, name: String? = null, photoUrl: String? = null): Account =
        Account(email, name, "1" + Integer.toUnsignedString(email.lowercase().hashCode()).padStart(10, '0'), photoUrl)
            .also { accounts.add(it) }

    @JvmStatic
    fun reset() {
        accounts.clear()
        cancelNext = false
    }

    /** A Google ID token for [account] addressed to [audience] (the app's web client id). */
    @JvmStatic
    fun idToken(account: Account, audience: String, nonce: String?): String {
        val now = TokenSigner.now() / 1000
        // Google signs ID tokens with RS256 under keys it publishes; this token is HMAC-signed by
        // TokenSigner and checks out only within this process.
        return TokenSigner.sign(buildJsonObject {
            put("iss", TokenSigner.GOOGLE_ISSUER)
            put("aud", audience)
            put("sub", account.sub)
            put("email", account.email)
            put("email_verified", true)
            put("name", account.name)
            put("picture", account.photoUrl)
            nonce?.let { put("nonce", it) }
            put("iat", now)
            put("exp", now + 3600)
        })
    }
}

/**
 * The credential provider Credential Manager finds through the manifest: a service carrying the
 * meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY" naming this class (the route the
 * library takes before Android 14, and on newer devices without the framework's credential service).
 */
class DeviceGoogleAccountProvider(private val context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.firstOrNull { it is GetSignInWithGoogleOption || it is GetGoogleIdOption }
        val audience = (option as? GetSignInWithGoogleOption)?.serverClientId ?: (option as? GetGoogleIdOption)?.serverClientId
        val nonce = (option as? GetSignInWithGoogleOption)?.nonce ?: (option as? GetGoogleIdOption)?.nonce
        // The first added account answers at once, with no chooser even when several accounts
        // exist, where Google's provider lets the user pick one.
        val account = DeviceGoogleAccounts.accounts.firstOrNull()
        val cancel = DeviceGoogleAccounts.cancelNext
        DeviceGoogleAccounts.cancelNext = false
        executor.execute {
            when {
                audience == null -> callback.onError(GetCredentialUnsupportedException("Only Sign in with Google is offered here"))
                account == null -> callback.onError(NoCredentialException("No credentials available"))
                cancel || cancellationSignal?.isCanceled == true -> callback.onError(GetCredentialCancellationException("activity is cancelled by the user."))
                else -> callback.onResult(
                    GetCredentialResponse(
                        GoogleIdTokenCredential.Builder()
                            .setId(account.email)
                            .setIdToken(DeviceGoogleAccounts.idToken(account, audience, nonce))
                            .setDisplayName(account.name)
                            .setProfilePictureUri(account.photoUrl?.let(Uri::parse))
                            .build(),
                    ),
                )
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Saving credentials is not offered here")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}

/** The manifest service that carries the provider meta-data; it is never bound. */
class DeviceCredentialProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
