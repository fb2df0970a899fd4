/*
 * Runs one of three pointer-input suspend bodies as a hand-written coroutine state machine, chosen
 * by kind. Kind 0 repeats a block and waits for all pointers to lift between runs. Kind 1 follows
 * one press from its first down until that pointer stops being pressed. Kind 2 watches events
 * until it can record Released, Success or Canceled in a shared reference. create copies the
 * captured values into a fresh instance with the receiver in collector, and invoke does that and
 * starts it; before every suspension the code saves label and its live locals into fields so a
 * resumed invokeSuspend can continue at the matching step.
 */
package unnamed

import android.view.MotionEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive

/**
 * phase and action mean different things per kind: for kind 0 phase is the CoroutineContext whose
 * isActive gates each run and action is the repeated two-argument block; for kind 1 action is the
 * PressTracker and phase parks the first down change across a suspension; for kind 2 phase is the
 * PointerEventPass of each round's first wait and action is the Ref.ObjectRef that receives the
 * result.
 */
class ChainedFlowCollector(
    var phase: Any?,
    val action: Any?,
    continuation: Continuation<Any?>?,
    val kind: Byte,
) : RestrictedSuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means not started, and each kind sets a positive value just before a call
     * that may suspend; a value its branch does not expect reaches the illegal-state error and
     * returns null.
     */
    var label: Byte = 0
    /**
     * Holds the receiver scope; create stores it, and every step writes it back before suspending
     * so a resume can cast it to PointerEventHandlerCoroutine again.
     */
    var collector: Any? = null

    /**
     * Builds a kind 1 instance with phase null; phase is filled only once the first down has
     * arrived.
     */
    constructor(tracker: PressTracker, continuation: Continuation<Any?>?) : this(null, tracker, continuation, 1)

    /**
     * The new instance starts at label 0 with value as its receiver. Kind 1 goes through the
     * secondary constructor, so a phase written by an earlier run is not carried over, while kinds
     * 0 and 2 copy phase as it is.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind.toInt()) {
            0 -> {
                val coroutine = ChainedFlowCollector(phase, action, completion, 0)
                coroutine.collector = value
                coroutine
            }
            1 -> {
                val coroutine = ChainedFlowCollector(action as PressTracker, completion)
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
        // Each invoke builds a new instance instead of reusing this one, then runs it up to its
        // first suspension with Unit as the starting result.
        return (create(p1, p2 as Continuation<Any?>) as ChainedFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val finalPass = PointerEventPass.Final
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Runs the block again and again while the context is active,
                // waiting for all pointers to lift after each run.
                val context = phase as CoroutineContext
                val currentLabel = label.toInt()
                val scope: PointerEventHandlerCoroutine
                var failure: CancellationException? = null
                var step: Int
                // Label 1 resumes after the block, so the next step waits for pointers to lift;
                // label 2 resumes after that wait, so the block runs again; label 3 resumes after
                // the wait that followed a cancellation. A CancellationException delivered at
                // label 1 or 2 is kept in failure and sends control to step 0.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            if (currentLabel != 3) {
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // At label 3 the failure check sits outside any try, so an exception
                            // delivered after the post-cancellation wait leaves invokeSuspend.
                            scope = collector as PointerEventHandlerCoroutine
                            ResultChecks.throwOnFailure(result)
                            step = 1
                        } else {
                            scope = collector as PointerEventHandlerCoroutine
                            try {
                                ResultChecks.throwOnFailure(result)
                                step = 1
                            } catch (e: CancellationException) {
                                failure = e
                                step = 0
                            }
                        }
                    } else {
                        scope = collector as PointerEventHandlerCoroutine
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
                    scope = collector as PointerEventHandlerCoroutine
                    step = 1
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // A kept cancellation is rethrown only once the context is inactive.
                            // Otherwise the pointers are waited out on the Final pass and the
                            // block starts over: a cancellation thrown by the block while the
                            // context stays active leads to step 0, the wait under label 3, then
                            // step 1.
                            if (!context.isActive) {
                                throw failure!!
                            }
                            collector = scope
                            label = 3
                            if (scope.awaitAllPointersUp(finalPass, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            // The check comes before every run, so an inactive context ends the
                            // loop with Unit rather than starting the block.
                            if (!context.isActive) {
                                return Unit
                            }
                            try {
                                val block = action as Function2<Any?, Any?, Any?>
                                collector = scope
                                label = 1
                                // label 1 is set before the call so that, if the block suspends,
                                // the resume lands in the branch that moves to step 2.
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
                                // After each normal run the code waits on the Final pass until
                                // every pointer is up, then loops back to step 1.
                                if (scope.awaitAllPointersUp(finalPass, this) === suspended) {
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
                val tracker = action as PressTracker
                val currentLabel = label.toInt()
                val down: PointerInputChange
                val scope: PointerEventHandlerCoroutine
                var event: Any? = null
                var step: Int
                // label 1 means it is awaiting the first press (awaitFirstDown). Label 2 means it is
                // awaiting a Main pass event after that press.
                if (currentLabel == 2) {
                    // On this resume the saved down change comes back from phase and the awaited
                    // event from result, so the scan in step 1 runs at once.
                    down = phase as PointerInputChange
                    scope = collector as PointerEventHandlerCoroutine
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
                        scope = collector as PointerEventHandlerCoroutine
                        ResultChecks.throwOnFailure(result)
                        first = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        scope = collector as PointerEventHandlerCoroutine
                        collector = scope
                        label = 1
                        // label 1 is set first so that a suspension here resumes in the branch
                        // that takes the down change from result.
                        first = TapGestureDetector.awaitFirstDown(scope, this, 2)
                        if (first === suspended) {
                            return suspended
                        }
                    }
                    down = first as PointerInputChange
                    // tracker.d() runs once per run, right after the first down is known and
                    // before any later event is read.
                    tracker.d()
                    step = 0
                }
                // Step 0 waits for a Main pass event and step 1 scans it. For example, if the down
                // had id 7 and the next event holds only id 7 with pressed false, nothing matches,
                // so tracker.b() runs and the body returns Unit.
                outer@ while (true) {
                    if (step != 0) {
                        val changes = (event as PointerEvent).changes
                        for (i in 0 until changes.size) {
                            val change = changes[i] as PointerInputChange
                            // A change with the press's id that is still pressed means it
                            // waits for another event. Only when no change matches does it finish.
                            if (PointerId.equals(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@outer
                            }
                        }
                        tracker.b()
                        return Unit
                    }
                    collector = scope
                    // The down change is parked in phase because locals are lost across the
                    // suspension.
                    phase = down
                    label = 2
                    event = scope.awaitPointerEvent(PointerEventPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            else -> {
                // Waits until all pointers lift, or records an exit or a cancellation.
                val outcome = action as Ref.ObjectRef<Any?>
                val currentLabel = label.toInt()
                val cancelled = LongPressResult.Canceled
                val scope: PointerEventHandlerCoroutine
                var finalEvent: Any? = null
                var mainEvent: Any? = null
                var step: Int
                // Label 1 resumes with the event from the wait on phase's pass and label 2 with
                // the Final pass event; each goes straight to the step that inspects it.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = collector as PointerEventHandlerCoroutine
                        ResultChecks.throwOnFailure(result)
                        finalEvent = result
                        step = 2
                    } else {
                        scope = collector as PointerEventHandlerCoroutine
                        ResultChecks.throwOnFailure(result)
                        mainEvent = result
                        step = 1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = collector as PointerEventHandlerCoroutine
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = phase as PointerEventPass
                            collector = scope
                            label = 1
                            mainEvent = scope.awaitPointerEvent(pass, this)
                            if (mainEvent === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val event = mainEvent as PointerEvent
                            val changes = event.changes
                            for (i in 0 until changes.size) {
                                // The branch is entered at the first change that is not up, so one
                                // such change is enough to rule out Released.
                                if (!(changes[i] as PointerInputChange).changedToUp()) {
                                    // This exit check comes first. When the event is a deep press, the result
                                    // is LongPressResult.Success even if a change would also match the cancel
                                    // checks.
                                    if (event.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
                                        outcome.element = LongPressResult.Success
                                        return Unit
                                    }
                                    for (j in 0 until changes.size) {
                                        val change = changes[j] as PointerInputChange
                                        // Any change consumed or out of bounds counts as a cancellation
                                        // before the Final pass is awaited.
                                        if (change.isConsumed || change.isOutOfBounds(scope.node.boundsSize, scope.extendedTouchPadding)) {
                                            outcome.element = cancelled
                                            return Unit
                                        }
                                    }
                                    // With no deep press and no cancel condition, the code waits
                                    // for the next event on the Final pass and inspects that event
                                    // at step 2.
                                    collector = scope
                                    label = 2
                                    finalEvent = scope.awaitPointerEvent(finalPass, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // This is reached only when every change is changedToUp. It reads
                            // changes[0], so the list must not be empty.
                            outcome.element = LongPressResult.Released(changes[0] as PointerInputChange)
                            return Unit
                        }
                        else -> {
                            // A change consumed in the Final pass event also cancels; otherwise
                            // the round restarts at step 0. For example, an event with one change
                            // up and one still down, unconsumed and in bounds, leads to a Final
                            // pass wait and, if nothing is consumed there, to another wait on
                            // phase's pass.
                            val changes = (finalEvent as PointerEvent).changes
                            for (i in 0 until changes.size) {
                                if ((changes[i] as PointerInputChange).isConsumed) {
                                    outcome.element = cancelled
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
