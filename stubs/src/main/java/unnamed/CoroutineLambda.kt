package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for kotlin's SuspendLambda: a suspend lambda body that kotlinx.coroutines starts as an
 * ordinary suspend function (a Function2 of receiver and continuation). The factory instance
 * (completion null) only creates copies that run; each copy's invoke calls create and then
 * invokeSuspend. The copies declare create with a nullable completion here, a non-null one on of3
 * and eu2, so each base declares its own form.
 */
abstract class CoroutineLambda(@JvmField val arity: Int, completion: CoroutineContinuation?) :
    ContinuationBase(completion), Function2<Any?, Any?, Any?> {
    open fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Stand-in: the suspend lambda base under its minified name (see CoroutineLambda). */
abstract class of3(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), Function2<Any?, Any?, Any?> {
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/**
 * Stand-in for kotlin's RestrictedSuspendLambda: a suspend lambda run inside a restricted scope,
 * whose context is always the empty context.
 */
abstract class eu2(@JvmField val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), Function2<Any?, Any?, Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
