package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PaymentStatusLoader(
    val paymentId: String,
    val cachedState: s22,
    val appContext: Context,
    val timeoutMs: Int,
    continuation: Continuation<Any?>?,
) : of3(2, continuation),
    cz0 {

    var resumed = false
    var pendingState: s22? = null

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
                cn0.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val state = pendingState!!
            fw2.S(result)
            state.setValue(result as o8?)
        } else {
            fw2.S(result)
            // A value is already present, so nothing is loaded and the state is left untouched.
            if (cachedState.getValue() != null) {
                return Unit
            }
            // Keys in this set are not loaded again.
            val excluded = LoadCache.excludedKeys
            // The set is checked under its own monitor, so any writer must lock the same object
            // for this check to be reliable.
            val contains = synchronized(excluded) {
                excluded.contains(paymentId)
            }
            if (contains) {
                return Unit
            }
            val state = cachedState
            val block = LoadTask(appContext, paymentId, timeoutMs, null)
            // These are saved before the call because a suspended load resumes into the first
            // branch, which stores the result through pendingState.
            pendingState = state
            resumed = true
            val next = y24.j0(la0.c, block, this)
            if (next === output) {
                return output
            }
            // An immediate result is stored right away. A null result clears the state just as a
            // resumed null would.
            state.setValue(next as o8?)
        }
        return Unit
    }
}
