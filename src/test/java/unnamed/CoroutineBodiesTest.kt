/*
 * Tests for coroutine bodies written as state machines. They cover gesture loops fed with pointer
 * events, press and long-press handling, and flow collectors whose kind byte picks the reaction.
 * They also cover an ordered-set iterator, text input sessions, animation and settings runners,
 * resumption frames, snapshot flows and job cancellation. Most bodies are cast to a suspend
 * receiver function or launched, then driven by dispatching events or collecting flows. Frames
 * copied with create and set to a label they do not handle are resumed to check they fail with the
 * shared resume error.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class CoroutineBodiesTest {
    /**
     * The message every frame here gives when resumed at a label its state machine does not
     * handle.
     */
    private val resumeError = "call to 'resume' before 'invoke' with coroutine"
    /**
     * Casts a body object to a suspend function with a CoroutineScope receiver, so that launch or
     * a direct call can run it.
     */
    private fun <T> body(lambda: Any) = lambda as suspend CoroutineScope.() -> T
    private fun assertResumeError(block: () -> Any?) =
        assertEquals(resumeError, assertThrows(IllegalStateException::class.java) { block() }.message)

    @Test
    fun gestureLoopRunsThePressTrackerPerGestureUntilItsJobEnds() {
        val job = Job()
        val tracker = PressTracker()
        // The handler runs a collector tied to job, wrapping a second collector that drives
        // tracker for each gesture.
        val scope = PointerEventHandlerCoroutine(PointerInputNode(0L)).start(ChainedFlowCollector(job, ChainedFlowCollector(tracker, null), null, 0))
        // Sends one change for pointer 1 with its current and previous pressed flags.
        fun event(pressed: Boolean, was: Boolean) = scope.dispatch(PointerEvent(listOf(PointerInputChange(1, 0, 0, pressed, was))))
        event(true, false)
        event(true, true)
        assertTrue(tracker.pressed)
        event(false, true)
        assertFalse(tracker.pressed)
        event(true, false)
        // Two down transitions, each pressed after not pressed, count as two presses.
        assertEquals(2, tracker.presses)
        // A cancellation while the job is active ends that run only: all pointers up, then again.
        scope.cancel(CancellationException("gesture"))
        // The tracker stays pressed after the cancel; only an up followed by a new down counts the
        // third press.
        assertTrue(tracker.pressed)
        event(false, true)
        event(true, false)
        assertEquals(3, tracker.presses)
        // With job cancelled, the next all-up ends the loop and the handler completes successfully
        // with Unit.
        job.cancel()
        event(false, true)
        assertEquals(Result.success(Unit), scope.outcome)

        val ended = Job()
        val other = PointerEventHandlerCoroutine(PointerInputNode(0L)).start(ChainedFlowCollector(ended, ChainedFlowCollector(PressTracker(), null), null, 0))
        // If the job has already ended, cancelling the handler ends it with that
        // CancellationException as its outcome.
        ended.cancel()
        other.cancel(CancellationException("stop"))
        assertTrue(other.outcome!!.exceptionOrNull() is CancellationException)

        for (frame in listOf(ChainedFlowCollector(job, null, null, 0), ChainedFlowCollector(PressTracker(), null), ChainedFlowCollector(PointerEventPass.Main, Ref.ObjectRef<Any?>(), null, 2))) {
            // Each frame kind is copied with create and set to label 9, which it does not handle,
            // so resuming it fails.
            val copy = frame.create(scope, scope) as ChainedFlowCollector
            copy.label = 9
            assertResumeError { copy.invokeSuspend(Unit) }
        }
    }

    @Test
    fun longPressWaitReportsReleasedSuccessOrCanceled() {
        // Packs x and y into one value. The node size packs 100 into both halves, so (50, 50) lies
        // inside and (150, 50) outside.
        val inside = Offset.pack(50f, 50f)
        fun wait(vararg events: PointerEvent): Any? {
            val outcome = Ref.ObjectRef<Any?>()
            val scope = PointerEventHandlerCoroutine(PointerInputNode((100L shl 32) or 100L)).start(ChainedFlowCollector(PointerEventPass.Main, outcome, null, 2))
            events.forEach(scope::dispatch)
            return outcome.element
        }
        val up = PointerInputChange(1, 9, inside, false, true)
        val held = PointerInputChange(1, 0, inside, true, false)
        assertSame(up, (wait(PointerEvent(listOf(up))) as LongPressResult.Released).finalUpChange)
        // A deep-press classification ends the wait with Success at once, without any release.
        assertSame(LongPressResult.Success, wait(PointerEvent(listOf(held), MotionEvent.CLASSIFICATION_DEEP_PRESS)))
        assertSame(LongPressResult.Canceled, wait(PointerEvent(listOf(PointerInputChange(1, 0, Offset.pack(150f, 50f), true, false)))))
        // A change consumed before dispatch cancels the wait, even though it lies inside the
        // bounds.
        assertSame(LongPressResult.Canceled, wait(PointerEvent(listOf(PointerInputChange(1, 0, inside, true, false).also { it.consume() }))))
        // A held pointer with no further event leaves the outcome unset, because the wait is still
        // running.
        assertNull(wait(PointerEvent(listOf(held))))
        assertSame(up, (wait(PointerEvent(listOf(held)), PointerEvent(listOf(up))) as LongPressResult.Released).finalUpChange)
    }

    @Test
    fun pressLaunchesCallOnPressAndEmitTheirInteraction() = runBlocking {
        val calls = mutableListOf<Any?>()
        val onPress = object : Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                calls.addAll(listOf(first, second))
                // Starts a 5 ms delay on the body's continuation, so the worker suspends inside
                // onPress and resumes afterwards.
                return suspend { delay(5) }.startCoroutineUninterceptedOrReturn(third as Continuation<Unit>)
            }
        }
        val pressScope = PressGestureScopeImpl()
        launch(block = body(TimeoutWorker(onPress, pressScope, PointerInputChange(1, 0, Offset.pack(3f, 4f), true, false), null, 0))).join()
        // onPress received the press scope and the change's position as an Offset.
        assertEquals(listOf(pressScope, Offset(Offset.pack(3f, 4f))), calls)

        val source = InteractionSource(0)
        val node = PressableNode(source)
        val press = PressEvent(7)
        val seen = mutableListOf<Any?>()
        val collector = launch { source.interactions.collect { seen += it } }
        // Lets the collector subscribe before any interaction is emitted.
        yield()
        // Kinds 0 and 1 each emit a PressCancel, kind 2 emits the press itself and kind 3 emits a
        // PressRelease, all tied to the same press.
        for (kind in 0..3) launch(block = body(TextFieldSessionRunner(node, press, null, kind.toByte()))).join()
        // With no interaction source, kind 2 emits nothing, so the list keeps four entries.
        node.interactionSource = null
        launch(block = body(TextFieldSessionRunner(node, press, null, 2))).join()
        collector.cancel()
        assertEquals(listOf(PressCancel::class, PressCancel::class, PressEvent::class, PressRelease::class), seen.map { it!!::class })
        assertTrue(seen.all { it === press || (it as? PressCancel)?.press === press || (it as? PressRelease)?.press === press })
    }

    @Test
    fun inputCollectorsReactToEachValueByKind() = runBlocking {
        val view = View(RuntimeEnvironment.getApplication())
        // Kind 0 starts stylus handwriting on the view, which the shadow input manager records.
        flowOf(1).collect(CollectorBridge(InputCallbackAdapter(InputMethodHandle(view), 0)))
        assertEquals(listOf(view), shadowOf(view.context.getSystemService(InputMethodManager::class.java)).stylusHandwritingViews)

        val loads = mutableListOf<Boolean>()
        val controller = SessionController { force -> loads += force; delay(5); "session" }
        flowOf("a").collect(CollectorBridge(InputCallbackAdapter(controller, 1)))
        assertEquals("session", controller.state.current())
        controller.close()
        flowOf("b").collect(CollectorBridge(InputCallbackAdapter(controller, 1)))
        // Kind 1 loads once with force true and stores the result; after close, a new value
        // triggers no load.
        assertEquals(listOf(true), loads)

        val cell = SnapshotState(null)
        // Kind 2 writes each value into the state, so the last value, 2, remains.
        flowOf(1, 2).collect(CollectorBridge(InputCallbackAdapter(cell, 2)))
        assertEquals(2, cell.value)
        val float = SnapshotState(0f)
        // Kind 4 writes numbers as floats: 3 and then 2.5 leave 2.5f.
        flowOf(3, 2.5).collect(CollectorBridge(InputCallbackAdapter(FloatTarget(float), 4)))
        assertEquals(2.5f, float.value)

        val channel = Channel<Any?>()
        val adapter = InputCallbackAdapter(ChannelSender(channel), 3)
        val sender = launch { flowOf(1, null, 3).collect(CollectorBridge(adapter)) }
        // Kind 3 sends each value into the channel, with null carried as NullSymbol.INSTANCE.
        assertEquals(listOf(1, NullSymbol.INSTANCE, 3), List(3) { channel.receive() })
        sender.join()
        // A send frame resumed at label 5, which it does not handle, fails with the resume error.
        val frame = EmitContinuation(adapter, Continuation(EmptyCoroutineContext) {})
        frame.label = 5
        assertResumeError { frame.invokeSuspend(Unit) }
    }

    @Test
    fun orderedSetIteratorWalksItsLinksOneElementPerResume() {
        val set = MutableOrderedSetWrapper()
        listOf("a", "b", "c", "d").forEach { set.add(it) }
        assertEquals(listOf("a", "b", "c", "d"), set.toList())
        val walk = set.iterator()
        walk.next()
        walk.next()
        // Removing b through the iterator leaves the walk intact: the next element is c, and the
        // set keeps a, c and d.
        walk.remove()
        assertEquals("c", walk.next())
        assertEquals(listOf("a", "c", "d"), set.toList())
    }

    @Test
    fun textInputSessionRunsItsBlockUntilCancelled() = runBlocking {
        val owner = OwnerView()
        val node = TextInputNode()
        val started = CompletableDeferred<Any?>()
        val block = SessionBlock { scope, _ -> started.complete(scope); Unit }
        val detached = Continuation<Any?>(EmptyCoroutineContext) {}
        // A node not yet attached to an owner is rejected before anything starts.
        val error = assertThrows(IllegalArgumentException::class.java) { TextInputSessionHelper.establishTextInputSession(node, block, detached) }
        assertEquals("establishTextInputSession called from an unattached node", error.message)
        // Attaching with a map that returns each local's default value makes the node usable.
        node.attach(owner, LocalMap { it.defaultValue() })
        val session = launch {
            // The session gets this coroutine's continuation. Returning COROUTINE_SUSPENDED leaves
            // resumption to the session, which runs the block until cancelled.
            suspendCoroutineUninterceptedOrReturn<Any?> { TextInputSessionHelper.establishTextInputSession(node, block, it); COROUTINE_SUSPENDED }
        }
        assertTrue(started.await() is CoroutineScope)
        assertTrue(session.isActive)
        session.cancelAndJoin()
        // Cancelling the launch ends the session, and the owner counts exactly one session.
        assertEquals(1, owner.sessions)
        node.attach(owner, LocalMap { "interceptor" })
        // With an interceptor value among the locals, the call throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { TextInputSessionHelper.establishTextInputSession(node, block, detached) }

        for (label in listOf(1, 4)) {
            val done = CompletableDeferred<Result<Any?>>()
            val frame = EstablishContinuation(Continuation(EmptyCoroutineContext) { done.complete(it) })
            frame.label = label
            frame.resumeWith(Result.success(Unit))
            val failure = done.await().exceptionOrNull()
            // Label 1 resumes with KotlinNothingValueException, as when a call typed Nothing
            // returns, and label 4 resumes with the resume error.
            assertTrue(if (label == 1) failure!!.javaClass.name == "kotlin.KotlinNothingValueException" else failure!!.message == resumeError)
        }
    }

    @Test
    fun animationLaunchMovesTheHolderToItsTarget() = runBlocking {
        val animatable = Animatable(0L)
        // Packs 40 into the high 32 bits and 20 into the low 32 bits.
        val target = (40L shl 32) or 20L
        // Running the body with this scope as receiver animates the holder until its value equals
        // the target.
        body<Any?>(ProcessRequestRunner(AnimationHolder(animatable), target, AnimationRequest(64), null))(this)
        assertEquals(target, animatable.value)
    }

    @Test
    fun settingsBlockRunsInItsContextAndGivesItsResult() = runBlocking {
        val store = Settings()
        assertEquals(true, body<Any?>(SettingsBlockRunner(Dispatchers.Default, store, true, false, null, null))(this))
        // The first run returns true and leaves the store active but not enabled.
        assertTrue(store.active && !store.enabled)
        assertEquals(true, body<Any?>(SettingsBlockRunner(EmptyCoroutineContext, store, true, true, null, null))(this))
        // With the same flags and store, EmptyCoroutineContext gives true and Dispatchers.Default
        // gives false, so the result depends on where the block runs.
        assertEquals(false, body<Any?>(SettingsBlockRunner(Dispatchers.Default, store, true, true, null, null))(this))
    }

    @Test
    fun bodiesGoOnOnTheirOwnDispatcherAfterASuspendedCall() = runBlocking {
        val single = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // Records the only thread of the single-thread executor.
        val own = withContext(single) { Thread.currentThread() }
        // The block runs late on a thread of its own, so withContext always suspends its caller first.
        val late = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                thread { Thread.sleep(10); block.run() }
            }
        }
        repeat(3) {
            // After the body's call suspends on the late dispatcher, the rest of the withContext
            // block resumes on the executor's thread; this is checked three times.
            assertSame(own, withContext(single) { body<Any?>(SettingsBlockRunner(late, Settings(), true, false, null, null))(this); Thread.currentThread() })
        }
        val channel = Channel<Any?>()
        val afterSend = CompletableDeferred<Thread>()
        launch(single) { flow { emit(1); afterSend.complete(Thread.currentThread()) }.collect(CollectorBridge(InputCallbackAdapter(ChannelSender(channel), 3))) }
        // The rendezvous channel has no receiver yet, so the delay leaves the sender suspended in
        // send.
        delay(50)
        assertEquals(1, channel.receive())
        // The code after emit resumes on the executor's thread, not on the receiver's.
        assertSame(own, afterSend.await())
        single.close()
    }

    /**
     * Suspends the caller and gives start a frame. That frame returns the result it is resumed
     * with, or throws its failure.
     */
    private suspend fun viaFrame(start: (ContinuationBase) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { k ->
        start(object : ContinuationBase(k) {
            override fun invokeSuspend(result: Any?) = result.also { ResultChecks.throwOnFailure(it) }
        })
    }

    @Test
    fun resumptionFramesReenterTheirOwnerWithTheResult() = runBlocking {
        val calls = mutableListOf<String>()
        val first = object : Coroutine {
            override fun execute(first: Any?, second: Any?, continuation: ResumableContinuation): Any? {
                // A clear sign bit in label marks the first entry, so the body sets label 1 and
                // suspends.
                if (continuation.label and Int.MIN_VALUE == 0) {
                    continuation.label = 1
                    return suspend { delay(5); 42 }.startCoroutineUninterceptedOrReturn(continuation)
                }
                // On resumption the frame re-enters with both arguments null and label 1 plus
                // Int.MIN_VALUE. Subtracting Int.MIN_VALUE gives 1, and result holds 42.
                calls += "$first $second ${continuation.label - Int.MIN_VALUE} ${continuation.result}"
                return continuation.result
            }
        }
        assertEquals(42, viaFrame { first.execute("a", "b", ResumableContinuation(first, it)) })
        val second = object : AsyncOperation {
            override fun execute(argument: Any?, continuation: SuspendContinuation2): Any? {
                if (continuation.resumeLabel and Int.MIN_VALUE == 0) {
                    continuation.resumeLabel = 2
                    val failing: suspend () -> Any? = { delay(5); throw IllegalStateException("gone") }
                    return failing.startCoroutineUninterceptedOrReturn(continuation)
                }
                calls += "$argument ${continuation.resumeLabel - Int.MIN_VALUE}"
                // The failure stored as the result is rethrown here and reaches the caller of
                // viaFrame.
                ResultChecks.throwOnFailure(continuation.result)
                return continuation.result
            }
        }
        val failure = runCatching { viaFrame { second.execute("x", SuspendContinuation2(second, it)) } }.exceptionOrNull()
        assertEquals("gone", failure!!.message)
        assertEquals(listOf("null null 1 42", "null 2"), calls)
    }

    @Test
    fun snapshotFlowEmitsFirstValueThenEachDistinctChangeAndDisposesOnFailure() = runBlocking {
        val state = SnapshotState(1)
        val producer = object : ValueProducer {
            // Dividing by 10 maps 1 and 5 to 0, 23 to 2 and 35 to 3.
            override fun invoke(): Any? = (state.value as Int) / 10
        }
        val flow = CollectorBridge.flow(PanelPingAction(producer, null, 1.toByte()))
        val seen = Channel<Any?>(Channel.UNLIMITED)
        val observers = StateTracker.OBSERVERS.size
        var failure: Throwable? = null
        val job = launch {
            try {
                flow.collect { seen.send(it); if (it == 3) throw IllegalStateException("stop") }
            } catch (e: IllegalStateException) {
                failure = e
            }
        }
        assertEquals(0, seen.receive())
        // Collecting registers exactly one observer with StateTracker.
        assertEquals(observers + 1, StateTracker.OBSERVERS.size)
        state.value = 5
        // The value 5 maps to 0 again, equal to the last emitted value, so nothing is sent; the
        // delay gives the flow time to see it.
        delay(20)
        state.value = 23
        assertEquals(2, seen.receive())
        state.value = 35
        assertEquals(3, seen.receive())
        job.join()
        assertEquals("stop", failure?.message)
        // The exception thrown from collect disposes the observer, returning the count to where it
        // started.
        assertEquals(observers, StateTracker.OBSERVERS.size)
        val copy = PanelPingAction(producer, null, 1.toByte()).create(null, Continuation(EmptyCoroutineContext) {}) as PanelPingAction
        copy.label = 7
        assertResumeError { copy.invokeSuspend(Unit) }
    }

    @Test
    fun cancellationCarriesItsJob() = runBlocking {
        val job = BaseJob(null)
        val child = launch(job) { awaitCancellation() }
        yield()
        val cause = JobCancelledException("Panel dihentikan", job)
        job.cancel(cause)
        child.join()
        // Cancelling the parent job cancels the child launched in it.
        assertTrue(child.isCancelled)
        // The job's cancellation exception is a JobCancelledException still carrying this job.
        assertSame(job, (job.getCancellationException() as JobCancelledException).job)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(cause) }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as JobCancelledException
        assertEquals("Panel dihentikan", copy.message)
        // After a Java serialization round trip the message survives, but job comes back null.
        assertNull(copy.job)
    }
}
