/*
 * Handles the verify-screen button. It marks the work as busy and clears both messages, then
 * reloads the account in the session's coroutine scope. It sets the error text only when the
 * reload answers false.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * "Saya sudah verifikasi": reloads the account; while it runs [busy] is true and both messages are
 * cleared. A still-unverified email shows an error; a verified one changes the account state, and
 * the app leaves the verify screen by itself.
 */
class VerifyAction(
    @JvmField val session: Session,
    @JvmField val busy: MutableValue,
    @JvmField val error: MutableValue,
    @JvmField val success: MutableValue,
    @JvmField val viewModel: AccountViewModel,
) : ActionFunction {
    override fun invoke(): Any {
        // A tap while a reload is running does nothing, so reloads never overlap.
        if (busy.value == true) {
            return Unit
        }
        busy.value = true
        error.value = null
        success.value = null
        session.launch {
            val verified = try {
                viewModel.reloadUser()
            } finally {
                // Reset in finally so that the button is released even if reloadUser throws.
                busy.value = false
            }
            if (!verified) {
                error.value = "Email belum terverifikasi. Buka link di emailmu, lalu coba lagi."
            }
        }
        return Unit
    }
}
