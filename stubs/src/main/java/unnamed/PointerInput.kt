// Stand-in for Compose's pointer-input internals: PointerEventPass, PointerInputChange (with
// changedToUp and isOutOfBounds), PointerEvent, Offset, PointerId, LongPressResult, the
// AwaitPointerEventScope handler (with awaitAllPointersUp) and awaitFirstDown.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** PointerEventPass: each event goes through the passes in this order. */
enum class PointerEventPass { Initial, Main, Final }

/** PointerInputChange: the position is a packed Offset. */
class PointerInputChange(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }

    /** changedToUp: an unconsumed change from pressed to released. */
    fun changedToUp(): Boolean = !isConsumed && previousPressed && !pressed

    /**
     * isOutOfBounds(size, extendedTouchPadding): the position lies outside the packed IntSize grown
     * by the packed Size padding.
     */
    fun isOutOfBounds(size: Long, extendedTouchPadding: Long): Boolean {
        // Every pointer gets the padding here, whereas Compose applies it only to touch pointers
        // and checks other pointer types against the plain size.
        val x = Offset.x(position)
        val y = Offset.y(position)
        val padX = Offset.x(extendedTouchPadding)
        val padY = Offset.y(extendedTouchPadding)
        return x < -padX || x > (size shr 32).toInt() + padX || y < -padY || y > size.toInt() + padY
    }
}

/** PointerEvent: its changes and classification (MotionEvent's, 2 = deep press). */
class PointerEvent(@JvmField val changes: List<PointerInputChange>, @JvmField val classification: Int = 0)

/** The boxed Offset value class: a packed pair of floats. */
data class Offset(@JvmField val packedValue: Long) {
    /**
     * Prints the raw floats, whereas Compose's Offset rounds each to one decimal place and prints
     * Offset.Unspecified for that value.
     */
    override fun toString() = "Offset(${x(packedValue)}, ${y(packedValue)})"

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

/** The PointerId value class: equals on the unboxed ids. */
object PointerId {
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean = first == second
}

/** LongPressResult: what a long-press wait ends with. */
sealed class LongPressResult {
    object Success : LongPressResult() {
        override fun toString() = "Success"
    }

    class Released(@JvmField val finalUpChange: PointerInputChange) : LongPressResult() {
        override fun toString() = "Released"
    }

    object Canceled : LongPressResult() {
        override fun toString() = "Canceled"
    }
}

/** A press tracker of unknown identity: d() when the first press arrives, b() once that pointer is up. */
open class PressTracker {
    @JvmField
    var pressed = false

    @JvmField
    var presses = 0

    open fun d() {
        pressed = true
        presses++
    }

    open fun b() {
        pressed = false
    }
}

/** PressGestureScopeImpl: the receiver handed to an onPress callback. */
class PressGestureScopeImpl

/** The pointer input node: its bounds as a packed IntSize and the extended touch padding (packed Size). */
class PointerInputNode(@JvmField var boundsSize: Long, @JvmField var touchPadding: Long = 0L)

/**
 * PointerEventHandlerCoroutine, the restricted AwaitPointerEventScope a gesture body runs in.
 * [dispatch] hands an event to the body waiting on each pass in turn (Initial, Main, Final), so a
 * body that waits on Main and then on Final sees the same event twice.
 */
class PointerEventHandlerCoroutine(@JvmField val node: PointerInputNode) : Continuation<Any?> {
    @JvmField
    var currentEvent: PointerEvent? = null

    /** The started body's result once it has ended; null while it runs. */
    @JvmField
    var outcome: Result<Any?>? = null

    private var waitingPass: PointerEventPass? = null
    private var waiter: Continuation<Any?>? = null
    private var filter: ((PointerEvent) -> Any?)? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /** extendedTouchPadding (a packed Size). */
    val extendedTouchPadding: Long
        get() = node.touchPadding

    override fun resumeWith(result: Result<Any?>) {
        outcome = result
    }

    /** Starts a restricted body (a Function2 of this scope and its continuation) in this scope. */
    fun start(block: Function2<Any?, Any?, Any?>): PointerEventHandlerCoroutine {
        try {
            val value = block.invoke(this, this)
            if (value !== COROUTINE_SUSPENDED) outcome = Result.success(value)
        } catch (error: Throwable) {
            outcome = Result.failure(error)
        }
        return this
    }

    fun awaitPointerEvent(pass: PointerEventPass, continuation: Continuation<Any?>): Any? = await(pass, continuation) { it }

    /** awaitAllPointersUp: returns at once when no pointer is down, else waits on pass until none is. */
    fun awaitAllPointersUp(pass: PointerEventPass, continuation: Continuation<Any?>): Any? {
        if (!anyPressed(currentEvent)) {
            return Unit
        }
        return await(pass, continuation) { event -> if (anyPressed(event)) null else Unit }
    }

    /** Waits on [pass] for an event that [filter] maps to a non-null value, then resumes with it. */
    fun await(pass: PointerEventPass, continuation: Continuation<Any?>, filter: (PointerEvent) -> Any?): Any? {
        waitingPass = pass
        waiter = continuation
        this.filter = filter
        return COROUTINE_SUSPENDED
    }

    fun dispatch(event: PointerEvent) {
        currentEvent = event
        for (pass in PointerEventPass.entries) {
            if (waitingPass !== pass) continue
            val value = filter!!(event) ?: continue
            val body = take()
            body.resume(value)
        }
    }

    /** Cancels the waiting body, as when the pointer input coroutine is cancelled. */
    fun cancel(cause: Throwable) {
        if (waiter != null) take().resumeWithException(cause)
    }

    private fun take(): Continuation<Any?> {
        val body = waiter!!
        waiter = null
        waitingPass = null
        filter = null
        return body
    }

    private fun anyPressed(event: PointerEvent?): Boolean = event != null && event.changes.any { it.pressed }
}

/** Compose's TapGestureDetector functions the copies call. */
object TapGestureDetector {
    /** awaitFirstDown$default (requireUnconsumed, pass Main): the first change of an event whose changes all went down unconsumed. */
    @JvmStatic
    fun awaitFirstDown(scope: PointerEventHandlerCoroutine, continuation: Continuation<Any?>, defaults: Int): Any? =
        scope.await(PointerEventPass.Main, continuation) { event ->
            if (event.changes.isNotEmpty() && event.changes.all { it.pressed && !it.previousPressed && !it.isConsumed }) event.changes[0] else null
        }
}
