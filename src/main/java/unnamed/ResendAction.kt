/*
 * Click handler for resending the verification email. It ignores clicks while busy or counting
 * down. It launches the send in the given Session's scope, and after a success it runs a
 * one-second countdown on that same coroutine.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * "Kirim ulang": sends the verification email again. While sending, [sending] is true and the
 * messages are cleared; on success a note shows and the link waits [WAIT_SECONDS] seconds, counted
 * down in [timer]; a failure shows the repository's message.
 */
class ResendAction(
    @JvmField val session: Session,
    @JvmField val sending: MutableValue,
    @JvmField val timer: IntStateValue,
    @JvmField val error: MutableValue,
    @JvmField val success: MutableValue,
    @JvmField val viewModel: AccountViewModel,
) : ActionFunction {
    override fun invoke(): Any {
        // Blocks a second send both while one is running and while the countdown is above zero.
        if (sending.value == true || timer.intValue() > 0) {
            return Unit
        }
        sending.value = true
        error.value = null
        success.value = null
        session.launch {
            // sending is reset in finally, so it clears even when the send throws or is cancelled.
            // A thrown exception then ends the coroutine without setting error.
            val failure = try {
                viewModel.sendVerificationEmail()
            } finally {
                sending.value = false
            }
            if (failure != null) {
                error.value = failure
                return@launch
            }
            success.value = "Link verifikasi baru sudah dikirim ke emailmu."
            // The timer is written through its MutableValue view, so the IntStateValue must also
            // be a MutableValue or this cast throws.
            val seconds = timer as MutableValue
            // Counts 60, 59, down to 1, with a one-second delay after each value, so the link
            // stays blocked for about 60 seconds. Cancelling the Session stops the loop before the
            // final 0 is written.
            for (left in WAIT_SECONDS downTo 1) {
                seconds.value = left
                delay(1000L)
            }
            seconds.value = 0
        }
        return Unit
    }

    companion object {
        const val WAIT_SECONDS = 60
    }
}
