/** Stand-in for Firebase Authentication's FirebaseUser, UserInfo, GetTokenResult and UserProfileChangeRequest (firebase-auth is not served). */
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import standin.TokenSigner

/** One identity of a user: the Firebase account itself or a linked provider. */
interface UserInfo {
    val providerId: String
}

internal class ProviderInfo(override val providerId: String) : UserInfo

/** An ID token and when it expires. */
class GetTokenResult(val token: String?, val expirationTimestamp: Long)

/**
 * The signed-in user. Profile changes made here show at once; the verified flag is a snapshot
 * that, as on a real device, changes only after [reload] (or a new sign-in).
 */
class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    private val account: AuthBackend.Account,
    private var signInProvider: String,
) : UserInfo {
    private var verified = account.emailVerified
    private var lastSignInAt = TokenSigner.now()
    private var cachedToken: GetTokenResult? = null

    val uid: String get() = account.uid
    override val providerId: String get() = "firebase"
    val displayName: String? get() = account.displayName
    val email: String? get() = account.email
    val photoUrl: Uri? get() = account.photoUrl?.let(Uri::parse)
    val isEmailVerified: Boolean get() = verified

    val providerData: List<UserInfo>
        get() = listOf<UserInfo>(this) + account.providers.map { provider -> ProviderInfo(provider) }

    fun reload(): Task<Void?> = task {
        AuthBackend.current(account)
        verified = account.emailVerified
        null
    }

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = task {
        AuthBackend.current(account)
        val now = TokenSigner.now() / 1000
        cachedToken?.takeIf { !forceRefresh && it.expirationTimestamp - now > 300 } ?: mint(now).also { cachedToken = it }
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        requireRecentLogin()
        AuthBackend.link(account, credential)
        SignInResult(this)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void?> = task {
        AuthBackend.reauthenticate(account, credential)
        lastSignInAt = TokenSigner.now()
        signInProvider = credential.provider
        null
    }

    fun updatePassword(password: String): Task<Void?> = task {
        requireRecentLogin()
        AuthBackend.updatePassword(account, password)
        null
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> = task {
        AuthBackend.current(account)
        if (request.displayNameSet) account.displayName = request.displayName
        if (request.photoUriSet) account.photoUrl = request.photoUri?.toString()
        null
    }

    fun sendEmailVerification(): Task<Void?> = task {
        AuthBackend.sendVerification(account, auth.customAuthDomain ?: "${auth.projectId}.firebaseapp.com")
        null
    }

    /** Sensitive changes need a sign-in from the last five minutes. */
    private fun requireRecentLogin() {
        if (TokenSigner.now() - lastSignInAt > RECENT_LOGIN_MS) {
            throw FirebaseAuthRecentLoginRequiredException(
                "ERROR_REQUIRES_RECENT_LOGIN",
                "This operation is sensitive and requires recent authentication. Log in again before retrying this request.",
            )
        }
    }

    private fun mint(now: Long): GetTokenResult {
        val expires = now + 3600
        val claims = buildJsonObject {
            put("iss", TokenSigner.FIREBASE_ISSUER_PREFIX + auth.projectId)
            put("aud", auth.projectId)
            put("sub", account.uid)
            put("user_id", account.uid)
            put("email", account.email)
            put("email_verified", account.emailVerified)
            put("name", account.displayName)
            put("iat", now)
            put("exp", expires)
            putJsonObject("firebase") { put("sign_in_provider", signInProvider) }
        }
        // Real Firebase ID tokens are RS256 JWTs signed with Google's keys; this one is
        // HMAC-signed by TokenSigner, so only code in the same process can verify it.
        return GetTokenResult(TokenSigner.sign(claims), expires)
    }

    private companion object {
        const val RECENT_LOGIN_MS = 5 * 60_000L
    }
}

/** Changes to the display name and photo; only the fields that were set are changed. */
class UserProfileChangeRequest internal constructor(
    val displayName: String?,
    val photoUri: Uri?,
    internal val displayNameSet: Boolean,
    internal val photoUriSet: Boolean,
) {
    class Builder {
        private var nameSet = false
        private var photoSet = false

        var displayName: String? = null
            set(value) {
                field = value
                nameSet = true
            }

        var photoUri: Uri? = null
            set(value) {
                field = value
                photoSet = true
            }

        fun build() = UserProfileChangeRequest(displayName, photoUri, nameSet, photoSet)
    }
}

/** Kotlin builder: `userProfileChangeRequest { displayName = "..." }`. */
fun userProfileChangeRequest(init: UserProfileChangeRequest.Builder.() -> Unit): UserProfileChangeRequest =
    UserProfileChangeRequest.Builder().apply(init).build()
