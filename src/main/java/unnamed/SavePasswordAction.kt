/*
 * Validates the three text states and stores the first problem found in error. Only when there is
 * none does it set saving and launch onSave. The saving flag blocks further submits until the
 * launched coroutine clears it in finally. onSave is called with a raw continuation, so a plain
 * Function3 can stand in for a suspend function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Submit of the set/change password form (kind 0: the keyboard's Done on the last field, kind 1:
 * the Simpan button; both do the same). Checks the fields, then runs [onSave] (a suspend
 * `(newPassword, currentPassword?) -> error text or null`) on the screen's scope and either shows
 * its error or calls [onDone].
 */
class SavePasswordAction(
    @JvmField val hasPassword: Boolean,
    @JvmField val scope: CoroutineScope,
    @JvmField val current: MutableValue,
    @JvmField val newPassword: MutableValue,
    @JvmField val confirm: MutableValue,
    @JvmField val error: MutableValue,
    @JvmField val saving: MutableValue,
    @JvmField val onSave: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val onDone: () -> Any?,
    @JvmField val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any {
        if (saving.value == true) {
            return Unit
        }
        val currentText = current.value as String? ?: ""
        val password = newPassword.value as String? ?: ""
        // The first failing check wins, and null states count as empty. When a password is set, a
        // blank current field is reported before the length check. "abc12" (5 characters) fails
        // the length check, and a 6-character password that differs from confirm fails the third
        // check.
        val problem = when {
            hasPassword && currentText.isBlank() -> "Isi password saat ini."
            password.length < 6 -> "Password baru minimal 6 karakter."
            password != (confirm.value as String? ?: "") -> "Ulangi password baru dengan isi yang sama."
            else -> null
        }
        // Writing null when there is no problem clears the message left by an earlier submit.
        error.value = problem
        if (problem != null) {
            return Unit
        }
        saving.value = true
        scope.launch {
            val result = try {
                // onSave gets the continuation as its third argument. It either returns its result
                // directly or returns COROUTINE_SUSPENDED and resumes later. The current password
                // is passed only when the account already has one.
                suspendCoroutineUninterceptedOrReturn<String?> { continuation ->
                    onSave.invoke(password, if (hasPassword) currentText else null, continuation)
                }
            } catch (cancelled: CancellationException) {
                // Rethrown so that the coroutine ends as cancelled instead of showing a message;
                // finally still clears saving.
                throw cancelled
            } catch (failure: Exception) {
                // Any other exception becomes the error text: its message, or else its class's
                // simple name.
                failure.message ?: failure.javaClass.simpleName
            } finally {
                saving.value = false
            }
            // null from onSave means success. Any text is shown as the error, and onDone is not
            // called.
            if (result == null) onDone.invoke() else error.value = result
        }
        return Unit
    }
}
