package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for kotlin's SuspendLambda: a suspend lambda body that kotlinx.coroutines starts as an
 * ordinary suspend function (a Function2 of receiver and continuation). The factory instance
 * (completion null) only creates copies that run; each copy's invoke calls create and then
 * invokeSuspend. The copies declare create with a nullable completion on CoroutineLambda, a
 * non-null one on SuspendLambda and RestrictedSuspendLambda, so create takes the completion type
 * [C] that each name fixes.
 */
abstract class SuspendLambdaBase<C : Continuation<Any?>?>(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), Function2<Any?, Any?, Any?> {
    open fun create(value: Any?, completion: C): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Stand-in: the suspend lambda base whose copies take a nullable completion in create. */
typealias CoroutineLambda = SuspendLambdaBase<CoroutineContinuation?>

/** Stand-in: the suspend lambda base whose copies take a non-null completion in create. */
typealias SuspendLambda = SuspendLambdaBase<Continuation<Any?>>

/**
 * Stand-in for kotlin's RestrictedSuspendLambda: a suspend lambda run inside a restricted scope,
 * whose context is always the empty context.
 */
abstract class RestrictedSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaBase<Continuation<Any?>>(arity, completion) {
    // Unlike kotlin's RestrictedContinuationImpl, which requires a given completion's context to
    // be the empty context, this stub checks nothing.
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
