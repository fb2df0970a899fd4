/*
 * Reacts to each emitted value according to kind. Kind 0 starts stylus handwriting on the handle's
 * view, kind 1 refreshes a session controller unless its state is closed, kind 2 stores the value
 * into a mutable value, kind 3 sends it to a channel sender, and any other kind writes it as a
 * float. Only kinds 1 and 3 can hand the suspended marker back to the caller; the other paths
 * return the Unit result at once. Kind 3 keeps its progress in an EmitContinuation frame, so a
 * resumed call only checks the result of the send.
 */
package unnamed

import android.os.Build
import android.view.View

/** Collector whose reaction to each value is picked by [kind]. */
class InputCallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Byte,
) : ValueCollector {
    /**
     * Any kind outside 0 to 3 falls to the float branch, so kinds 4 and above all write floats.
     */
    override fun emit(value: Any?, continuation: CoroutineContinuation?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val result: Any? = UnitResult.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val handle = target as InputMethodHandle
                // Handwriting is started only on API 34 and above; on older devices kind 0 simply
                // returns Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    handle.inputMethodManager().startStylusHandwriting(handle.view as View)
                }
                return result
            }
            1 -> {
                val controller = target as SessionController
                var outcome = result
                // A closed state skips the refresh and returns Unit; otherwise the refresh result
                // is passed on only when it is the suspended marker.
                if (controller.state.current() !is ClosedState) {
                    val refreshed = controller.refresh(true, continuation)
                    if (refreshed === suspended) {
                        outcome = refreshed
                    }
                }
                return outcome
            }
            2 -> {
                (target as MutableValue).setValue(value)
                return result
            }
            3 -> {
                // Reuse the caller's frame when it is this collector's own resumed frame.
                var frame: EmitContinuation? = null
                if (continuation is EmitContinuation) {
                    val flags = continuation.label
                    // The sign bit marks a resumed frame; subtracting Int.MIN_VALUE clears it, so
                    // a label of Int.MIN_VALUE + 1 becomes 1.
                    if ((flags and Int.MIN_VALUE) != 0) {
                        continuation.label = flags - Int.MIN_VALUE
                        frame = continuation
                    }
                }
                if (frame == null) {
                    frame = EmitContinuation(this, continuation)
                }
                val frameResult = frame.result
                val step = frame.label
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(frameResult)
                } else {
                    ResultChecks.throwOnFailure(frameResult)
                    val sender = target as ChannelSender
                    // A null value is sent as NullSymbol.INSTANCE, so the channel is never handed
                    // a raw null.
                    val element = value ?: NullSymbol.INSTANCE
                    // The label is set to 1 before the send so that, after a suspension, the
                    // resumed call takes the step-1 path, which only checks the result.
                    frame.label = 1
                    if (sender.channel.send(frame, element) === suspended) {
                        return suspended
                    }
                }
                return result
            }
            else -> {
                // Any Number is accepted, so an Int 3 becomes 3.0f; a null or non-Number value
                // fails the cast.
                val floatValue = (value as Number).toFloat()
                (target as FloatTarget).state.setFloat(floatValue)
                return result
            }
        }
    }
}
