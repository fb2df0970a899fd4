package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in for kotlin's BaseContinuationImpl/ContinuationImpl (internal to the stdlib): the base
 * of the hand-written coroutine frames and lambdas. resumeWith re-enters invokeSuspend with the
 * delivered result (a failure arrives as a FailureBox, which ResultChecks.throwOnFailure rethrows)
 * and completes the completion once the body returns something other than COROUTINE_SUSPENDED.
 */
abstract class ContinuationBase(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val delivered = result.exceptionOrNull()?.let { FailureBox(it) } ?: result.getOrNull()
        val outcome = try {
            val value = invokeSuspend(delivered)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        // Resumes the completion by a direct call, so nested frames recurse; kotlin's
        // BaseContinuationImpl walks the completion chain in a loop.
        completion!!.resumeWith(outcome)
    }
}
