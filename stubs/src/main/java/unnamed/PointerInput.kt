// Stand-in for Compose's pointer-input internals (PointerEventPass, PointerInputChange, PointerEvent,
// the AwaitPointerEventScope handler, awaitFirstDown, LongPressResult) under their minified names.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** PointerEventPass: each event goes through the passes in this order. */
enum class cj2 { Initial, Main, Final }

/** PointerInputChange: id (a), uptime (b), position as a packed Offset (c), pressed (d); c() = isConsumed. */
class ij2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Boolean,
    @JvmField val previousPressed: Boolean,
) {
    private var consumed = false

    fun c(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

/** PointerEvent: its changes (a) and classification (c; 2 = deep press). */
class bj2(@JvmField val a: List<ij2>, @JvmField val c: Int = 0)

/** The boxed Offset value class: a packed pair of floats. */
data class q72(@JvmField val a: Long) {
    override fun toString() = "Offset(${x(a)}, ${y(a)})"

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

/** PointerId.equals. */
object pd1 {
    @JvmStatic
    fun n(first: Long, second: Long): Boolean = first == second
}

/** kotlin's Ref.ObjectRef: the slot a long-press wait writes its result into. */
class tr2 {
    @JvmField
    var a: Any? = null
}

/** LongPressResult.Canceled. */
class ut1 private constructor() {
    override fun toString() = "Canceled"

    companion object {
        @JvmField
        val a = ut1()
    }
}

/** LongPressResult.Success. */
class wt1 private constructor() {
    override fun toString() = "Success"

    companion object {
        @JvmField
        val a = wt1()
    }
}

/** LongPressResult.Released(finalUpChange). */
class vt1(@JvmField val a: ij2) {
    override fun toString() = "Released"
}

/** A press tracker of unknown identity: d() when the first press arrives, b() once that pointer is up. */
open class tj3 {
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
class ml2

/** The pointer input node: bounds as a packed IntSize (L) and the extended touch padding (packed Size). */
class PointerInputNode(@JvmField var L: Long, @JvmField var touchPadding: Long = 0L)

/**
 * PointerEventHandlerCoroutine, the restricted AwaitPointerEventScope a gesture body runs in
 * (e = its node). [dispatch] hands an event to the body waiting on each pass in turn (Initial, Main,
 * Final), so a body that waits on Main and then on Final sees the same event twice.
 */
class uf3(@JvmField val e: PointerInputNode) : Continuation<Any?> {
    @JvmField
    var currentEvent: bj2? = null

    /** The started body's result once it has ended; null while it runs. */
    @JvmField
    var outcome: Result<Any?>? = null

    private var waitingPass: cj2? = null
    private var waiter: Continuation<Any?>? = null
    private var filter: ((bj2) -> Any?)? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        outcome = result
    }

    /** Starts a restricted body (a Function2 of this scope and its continuation) in this scope. */
    fun start(block: Function2<Any?, Any?, Any?>): uf3 {
        try {
            val value = block.invoke(this, this)
            if (value !== COROUTINE_SUSPENDED) outcome = Result.success(value)
        } catch (error: Throwable) {
            outcome = Result.failure(error)
        }
        return this
    }

    /** awaitPointerEvent(pass). */
    fun a(pass: cj2, continuation: Continuation<Any?>): Any? = await(pass, continuation) { it }

    /** Waits on [pass] for an event that [filter] maps to a non-null value, then resumes with it. */
    fun await(pass: cj2, continuation: Continuation<Any?>, filter: (bj2) -> Any?): Any? {
        waitingPass = pass
        waiter = continuation
        this.filter = filter
        return COROUTINE_SUSPENDED
    }

    /** extendedTouchPadding. */
    fun b(): Long = e.touchPadding

    fun dispatch(event: bj2) {
        currentEvent = event
        for (pass in cj2.entries) {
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

    companion object {
        @JvmStatic
        fun anyPressed(event: bj2?): Boolean = event != null && event.a.any { it.d }
    }
}

/** awaitFirstDown$default (requireUnconsumed, pass Main): the first change of an event whose changes all went down unconsumed. */
object kh3 {
    @JvmStatic
    fun b(scope: uf3, continuation: Continuation<Any?>, defaults: Int): Any? = scope.await(cj2.Main, continuation) { event ->
        if (event.a.isNotEmpty() && event.a.all { it.d && !it.previousPressed && !it.c() }) event.a[0] else null
    }
}
