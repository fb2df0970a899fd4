/*
 * Loads a payment's DeliveryStatus into a shared MutableValue at most once per call: it returns
 * early when a value is already present or when paymentId is in LoadCache.excludedKeys, and
 * otherwise runs LoadTask on Dispatchers.IO and stores what it returns. invokeSuspend is a
 * two-state machine in which resumed marks that the IO call has been started.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PaymentStatusLoader(
    val paymentId: String,
    val cachedState: MutableValue,
    val appContext: Context,
    val timeoutMs: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Set before the IO call so that, if it suspends, the resume goes straight to storing the
     * result.
     */
    var resumed = false
    /**
     * Keeps the target state across the suspension; it is read back only on resume.
     */
    var pendingState: MutableValue? = null

    override fun create(
        value: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Any?> {
        return PaymentStatusLoader(
            paymentId = paymentId,
            cachedState = cachedState,
            appContext = appContext,
            timeoutMs = timeoutMs,
            continuation = completion,
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as PaymentStatusLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val output = COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val state = pendingState!!
            ResultChecks.throwOnFailure(result)
            state.setValue(result as DeliveryStatus?)
        } else {
            ResultChecks.throwOnFailure(result)
            // A non-null cached value ends the call at once, so a status already present is never
            // loaded again.
            if (cachedState.getValue() != null) {
                return Unit
            }
            // Keys in this set are not loaded again.
            val excluded = LoadCache.excludedKeys
            // The membership test runs inside synchronized on the set itself, sharing a monitor
            // with any other block that locks that set.
            val contains = synchronized(excluded) {
                excluded.contains(paymentId)
            }
            if (contains) {
                return Unit
            }
            val state = cachedState
            val block = LoadTask(appContext, paymentId, timeoutMs, null)
            pendingState = state
            resumed = true
            val next = CoroutineLaunch.runInContext(Dispatchers.IO, block, this)
            if (next === output) {
                return output
            }
            // When runInContext completes without suspending, its result is stored here just as on
            // resume; a null result is stored as null.
            state.setValue(next as DeliveryStatus?)
        }
        return Unit
    }
}
