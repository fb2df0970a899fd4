package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.isActive

class ChainedFlowCollector(
    var phase: Any?,
    val action: Any?,
    continuation: Continuation<Any?>?,
    val kind: Byte,
) : RestrictedSuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    var label: Byte = 0
    var collector: Any? = null

    /**
     * In kind 1, action carries the tracker and phase starts as null. phase is filled with the
     * first press before each suspension.
     */
    constructor(tracker: tj3, continuation: Continuation<Any?>?) : this(null, tracker, continuation, 1)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Kind 1 is rebuilt through the tracker constructor, so its phase is not copied. Any kind
        // other than 0 or 1 becomes 2.
        return when (kind.toInt()) {
            0 -> {
                val coroutine = ChainedFlowCollector(phase, action, completion, 0)
                coroutine.collector = value
                coroutine
            }
            1 -> {
                val coroutine = ChainedFlowCollector(action as tj3, completion)
                coroutine.collector = value
                coroutine
            }
            else -> {
                val coroutine = ChainedFlowCollector(phase, action, completion, 2)
                coroutine.collector = value
                coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as ChainedFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val finalPass = cj2.Final
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Runs the block again and again while the context is active,
                // waiting for all pointers to lift after each run.
                val context = phase as CoroutineContext
                val currentLabel = label.toInt()
                val scope: uf3
                var failure: CancellationException? = null
                var step: Int
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            if (currentLabel != 3) {
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // The label 3 wait is not wrapped in a try, so a cancellation thrown
                            // while resuming it propagates.
                            scope = collector as uf3
                            ResultChecks.throwOnFailure(result)
                            step = 1
                        } else {
                            scope = collector as uf3
                            try {
                                ResultChecks.throwOnFailure(result)
                                step = 1
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                    } else {
                        scope = collector as uf3
                        try {
                            ResultChecks.throwOnFailure(result)
                            step = 2
                        } catch (e: CancellationException) {
                            failure = e
                            step = 0
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = collector as uf3
                    step = 1
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // A CancellationException ends the loop only once the context is
                            // inactive. Otherwise it just ends that run, and the loop waits and
                            // restarts.
                            if (!context.isActive) {
                                throw failure!!
                            }
                            collector = scope
                            label = 3
                            // After a cancelled run, the loop waits for the Final pass before the
                            // block may run again.
                            if (fw2.f(scope, finalPass, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            // Once the context is inactive, the loop stops quietly before starting
                            // another run.
                            if (!context.isActive) {
                                return Unit
                            }
                            try {
                                // collector and label are set before the call, so a suspended
                                // block resumes at label 1 and then proceeds to the wait.
                                val block = action as Function2<Any?, Any?, Any?>
                                collector = scope
                                label = 1
                                if (block.invoke(scope, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                        else -> {
                            try {
                                collector = scope
                                label = 2
                                if (fw2.f(scope, finalPass, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                    }
                }
            }
            1 -> {
                // Reports the first press, then waits until that pointer is no longer pressed.
                val tracker = action as tj3
                val currentLabel = label.toInt()
                val down: ij2
                val scope: uf3
                var event: Any? = null
                var step: Int
                // label 1 means it is awaiting the first press from kh3.b. Label 2 means it is
                // awaiting a Main pass event after that press.
                if (currentLabel == 2) {
                    down = phase as ij2
                    scope = collector as uf3
                    ResultChecks.throwOnFailure(result)
                    event = result
                    step = 1
                } else {
                    val first: Any?
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = collector as uf3
                        ResultChecks.throwOnFailure(result)
                        first = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        scope = collector as uf3
                        collector = scope
                        label = 1
                        first = kh3.b(scope, this, 2)
                        if (first === suspended) {
                            return suspended
                        }
                    }
                    down = first as ij2
                    // This is called exactly once, right after the first press arrives.
                    tracker.d()
                    step = 0
                }
                outer@ while (true) {
                    if (step != 0) {
                        val changes = (event as bj2).a
                        for (i in 0 until changes.size) {
                            val change = changes[i] as ij2
                            // A change matching the press by pd1.n on a, with d set, means it
                            // waits for another event. Only when no change matches does it finish.
                            if (pd1.n(change.a, down.a) && change.d) {
                                step = 0
                                continue@outer
                            }
                        }
                        // This is reached only on normal completion. If the wait at the Main pass
                        // throws, it is skipped.
                        tracker.b()
                        return Unit
                    }
                    collector = scope
                    // The press is kept in phase so the label 2 resume can restore it.
                    phase = down
                    label = 2
                    event = scope.a(cj2.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            else -> {
                // Waits until all pointers lift, or records an exit or a cancellation.
                val outcome = action as tr2
                // label 1 means it is resuming the wait on the pass in phase. Label 2 means it is
                // resuming the Final pass wait.
                val currentLabel = label.toInt()
                val cancelled = ut1.a
                val scope: uf3
                var finalEvent: Any? = null
                var mainEvent: Any? = null
                var step: Int
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = collector as uf3
                        ResultChecks.throwOnFailure(result)
                        finalEvent = result
                        step = 2
                    } else {
                        scope = collector as uf3
                        ResultChecks.throwOnFailure(result)
                        mainEvent = result
                        step = 1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = collector as uf3
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = phase as cj2
                            collector = scope
                            label = 1
                            mainEvent = scope.a(pass, this)
                            if (mainEvent === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val event = mainEvent as bj2
                            val changes = event.a
                            for (i in 0 until changes.size) {
                                if (!gs0.j(changes[i] as ij2)) {
                                    // This exit check comes first. When event.c is 2, the result
                                    // is wt1.a even if a change would also match the cancel
                                    // checks.
                                    if (event.c == 2) {
                                        outcome.a = wt1.a
                                        return Unit
                                    }
                                    for (j in 0 until changes.size) {
                                        val change = changes[j] as ij2
                                        // Any change meeting c() or gs0.y counts as a cancellation
                                        // before the Final pass is awaited.
                                        if (change.c() || gs0.y(change, scope.e.L, scope.b())) {
                                            outcome.a = cancelled
                                            return Unit
                                        }
                                    }
                                    collector = scope
                                    label = 2
                                    finalEvent = scope.a(finalPass, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // This is reached only when every change passes gs0.j. It reads
                            // changes[0], so the list must not be empty.
                            outcome.a = vt1(changes[0] as ij2)
                            return Unit
                        }
                        else -> {
                            val changes = (finalEvent as bj2).a
                            for (i in 0 until changes.size) {
                                // A change consumed during the Final pass cancels. Otherwise the
                                // loop goes back to waiting on phase.
                                if ((changes[i] as ij2).c()) {
                                    outcome.a = cancelled
                                    return Unit
                                }
                            }
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
