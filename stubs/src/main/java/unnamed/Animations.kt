// Stand-in for Compose animation-core's Animatable.animateTo and AnimationResult, for a value packed
// in a Long (an IntSize: width in the high 32 bits, height in the low ones).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** Animatable over a packed IntSize: steps towards a target once per 16 ms frame. */
class Animatable(initial: Long) {
    @Volatile
    @JvmField
    var value: Long = initial

    /**
     * Compose's animateTo follows the frame clock and the spec's easing; this one waits 16 ms with
     * delay per step and moves linearly, and a duration under 16 still takes one step.
     */
    suspend fun animateTo(target: Long, durationMillis: Int): AnimationOutcome {
        val start = value
        val frames = maxOf(1, durationMillis / FRAME_MS)
        for (frame in 1..frames) {
            delay(FRAME_MS.toLong())
            val w = lerp((start shr 32).toInt(), (target shr 32).toInt(), frame, frames)
            val h = lerp(start.toInt(), target.toInt(), frame, frames)
            value = (w.toLong() shl 32) or (h.toLong() and 0xffffffffL)
        }
        return AnimationOutcome(value, AnimationOutcome.Reason.Finished)
    }

    private fun lerp(from: Int, to: Int, frame: Int, frames: Int) = from + ((to - from).toLong() * frame / frames).toInt()

    private companion object {
        const val FRAME_MS = 16
    }
}

/** The node state that owns the animatable. */
class AnimationHolder(@JvmField val animatable: Animatable)

/** The animation request; spec is the tween's duration in milliseconds. */
class AnimationRequest(@JvmField val spec: Int)

/** A boxed packed target value. */
class PackedValue(@JvmField val packed: Long)

/** AnimationResult: the end value and why the animation ended. */
class AnimationOutcome(@JvmField val endState: Long, @JvmField val endReason: Reason) {
    enum class Reason { BoundReached, Finished }
}

/** Animatable.animateTo$default, called with an explicit continuation. */
object AnimatedValue {
    @JvmStatic
    fun animateTo(animatable: Animatable, target: PackedValue, spec: Int, continuation: Continuation<Any?>): Any? =
        suspend { animatable.animateTo(target.packed, spec) }.startCoroutineUninterceptedOrReturn(continuation)
}
