/*
 * Calls source once with target and an Offset built from config.position, passing itself as the
 * continuation, and completes with Unit once that call has finished.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimeoutWorker(
    val source: Function3<Any?, Any?, Any?, Any?>,
    val target: PressGestureScopeImpl,
    val config: PointerInputChange,
    continuation: Continuation<Any?>?,
    val variant: Byte,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Set before source is called so that, when the call suspends, the resume only checks the
     * result for failure and returns Unit.
     */
    var resumed = false

    /**
     * Both branches build an instance from the same captured values; only the variant byte
     * differs.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> TimeoutWorker(
                source = source,
                target = target,
                config = config,
                continuation = completion,
                variant = 0.toByte(),
            )
            else -> TimeoutWorker(
                source = source,
                target = target,
                config = config,
                continuation = completion,
                variant = 1.toByte(),
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as TimeoutWorker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val output = COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        ResultChecks.throwOnFailure(result)
        val position = config.position
        val remaining = Offset(position)
        resumed = true
        // Only the COROUTINE_SUSPENDED marker is passed on; any other value that source returns is
        // dropped and Unit is returned instead.
        return if (source.invoke(target, remaining, this) === output) output else Unit
    }
}
