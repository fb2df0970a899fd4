/*
 * Holds one coroutine body for three unrelated blocks and picks the block by kind on every call.
 * invoke builds a fresh copy through create, which copies the captured fields, and then starts it
 * with invokeSuspend. label records the resume point, while tmp, source, flowA and flowB carry
 * locals across suspensions, and their meaning differs per kind. Kind 0 stores an authentication
 * result and clears an error value; kind 1 is an endless change-watching loop that only leaves by
 * suspending or throwing; kind 2 builds a ping payload, sends it through the panel client and
 * turns the reply into a PingResult.
 */
package unnamed

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import id.my.tampi.ui.webhook.PanelPing.Reply
import id.my.tampi.webhook.WebhookPayload
import java.time.Instant
import java.util.UUID

/**
 * Coroutine body shared by three blocks, picked by [kind]:
 * 0 runs an activity-bound auth call and stores its result, 1 emits the producer's value
 * again whenever it changes, 2 pings the webhook server through the panel.
 */
class PanelPingAction : CoroutineLambda, TwoArgFunction {
    /**
     * Resume point of the state machine: 0 means not started, and each kind gives its own meaning
     * to the other values.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Carries a local across a suspension: the result holder for kind 0, the StateTracker for kind
     * 1 and the user id for kind 2.
     */
    @JvmField
    var tmp: Any? = null

    /**
     * Fixed at construction; any value other than 0 and 1 behaves as kind 2 in create, invoke and
     * invokeSuspend.
     */
    @JvmField
    val kind: Byte

    /**
     * The Activity for kind 0, the ValueProducer for kind 1 and the WebhookViewModel for kind 2.
     */
    @JvmField
    val target: Any?

    @JvmField
    var source: Any? = null

    /**
     * The result holder for kind 0, the ChangeChannel for kind 1 and the id token for kind 2.
     */
    @JvmField
    var flowA: Any? = null

    /**
     * The error holder for kind 0 and the last emitted value for kind 1; kind 2 never touches it.
     */
    @JvmField
    var flowB: Any? = null

    constructor(
        auth: AuthManager?,
        activity: Activity?,
        result: MutableValue?,
        error: MutableValue?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        // This constructor always builds kind 0 and parks the auth manager in source until
        // invokeSuspend reads it.
        kind = 0
        source = auth
        target = activity
        flowA = result
        flowB = error
    }

    /**
     * Used for kinds 1 and 2; source stays null here and is filled by create only for kind 1.
     */
    constructor(target: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * For kinds 0 and 2 the value argument is ignored; for kind 1 it is the collector passed to
     * invoke, and it is stored in the copy's source.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val captured = target
        when (kind.toInt()) {
            0 -> return PanelPingAction(
                source as AuthManager?,
                captured as Activity?,
                flowA as MutableValue?,
                flowB as MutableValue?,
                completion,
            )
            1 -> {
                val copy = PanelPingAction(captured as ValueProducer?, completion, 1)
                copy.source = value
                return copy
            }
            else -> return PanelPingAction(captured as WebhookViewModel?, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        when (kind.toInt()) {
            // Kinds 0 and 2 return whatever invokeSuspend returns, which may be the suspended
            // marker or the final result.
            0 -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation?) as PanelPingAction).invokeSuspend(unit)
            1 -> {
                (create(p1 as ValueCollector?, p2 as CoroutineContinuation?) as PanelPingAction).invokeSuspend(unit)
                // Kind 1 always reports the suspended marker, since its loop below ends only by
                // suspending or by throwing.
                return CoroutineState.COROUTINE_SUSPENDED
            }
            else -> return (create(p1 as TaskScope?, p2 as CoroutineContinuation?) as PanelPingAction).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val activity = target as Activity?
                val state = label.toInt()
                val holder: MutableValue
                val text: String?
                if (state != 0) {
                    // States 1 and 2 resume in the same way: the awaited text arrives in o and the
                    // holder comes back from tmp.
                    if (state == 1) {
                        holder = tmp as MutableValue
                        ResultChecks.throwOnFailure(o)
                        text = o as String?
                    } else {
                        if (state != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        holder = tmp as MutableValue
                        ResultChecks.throwOnFailure(o)
                        text = o as String?
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    holder = flowA as MutableValue
                    val auth = source as AuthManager
                    tmp = holder
                    // The label is set before the call so that a resumption lands in the branch
                    // that reads the text from o.
                    label = 2
                    val outcome = auth.authenticate(activity, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    text = outcome as String?
                }
                // Both writes happen only after authentication returns; a failed result makes
                // throwOnFailure throw before either write.
                holder.setValue(text)
                (flowB as MutableValue).setValue(null)
                return UnitResult.INSTANCE
            }
            1 -> {
                val producer = target as ValueProducer?
                val state = label.toInt()
                val collector: ValueCollector
                val tracker: StateTracker
                val channel: ChangeChannel
                var last: Any? = null
                // State 0 creates a new tracker with an observer and a channel; every later state
                // restores them from the fields saved before the last suspension.
                if (state == 0) {
                    ResultChecks.throwOnFailure(o)
                    collector = source as ValueCollector
                    tracker = StateTracker(25, false)
                    tracker.observer = ChangeObserver()
                    channel = ChannelFactory.create(1, 6, null)
                } else {
                    if (state != 1 && state != 2 && state != 3) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    last = flowB
                    channel = flowA as ChangeChannel
                    tracker = tmp as StateTracker
                    collector = source as ValueCollector
                }
                try {
                    if (state == 0) {
                        // The first read is emitted unconditionally, so the collector always
                        // receives the initial value before any change.
                        last = tracker.read(channel, producer)
                        source = collector
                        tmp = tracker
                        flowA = channel
                        flowB = last
                        label = 1
                        if (collector.emit(last, this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(o)
                    }
                    // State 2 resumes from a wait, so it goes straight to reading.
                    if (state != 2) {
                        source = collector
                        tmp = tracker
                        flowA = channel
                        flowB = last
                        label = 2
                        // After the initial emit (state 1) or a changed emit (state 3), the loop
                        // waits for the next change before reading again.
                        if (channel.awaitChange(this) === suspended) {
                            return suspended
                        }
                    }
                    do {
                        val current = tracker.read(channel, producer)
                        // A read equal to the last emitted value, by Equality.areEqual, is not
                        // emitted, so reading 5 again after 5 only waits again.
                        if (!Equality.areEqual(current, last)) {
                            source = collector
                            tmp = tracker
                            flowA = channel
                            // flowB is set to current before the emit, so a resumption in state 3
                            // restores last as the value just emitted.
                            flowB = current
                            label = 3
                            if (collector.emit(current, this) === suspended) {
                                return suspended
                            }
                            last = current
                        }
                        source = collector
                        tmp = tracker
                        flowA = channel
                        flowB = last
                        label = 2
                    } while (channel.awaitChange(this) !== suspended)
                    return suspended
                } catch (failure: Throwable) {
                    // On any throwable the observer is detached from the channel and disposed
                    // before the throwable is rethrown.
                    val registered = tracker.observer as ObserverHandle?
                    if (registered != null) {
                        registered.detach(channel)
                    }
                    val current = tracker.observer as ObserverHandle?
                    if (current == null) {
                        // Reached when the observer is already null, which leads to
                        // throwIllegalState with the disposed message.
                        StateChecks.throwIllegalState("Called dispose on a manager that has been disposed of")
                    }
                    current!!.dispose()
                    // Clearing the observer means a second dispose on this tracker ends in the
                    // illegal-state check above.
                    tracker.observer = null
                    throw failure
                }
            }
            else -> {
                val viewModel = target as WebhookViewModel
                val state = label.toInt()
                val uid: String
                val token: String?
                val requestId: String
                val deviceIdResult: Any?
                if (state == 3) {
                    requestId = source as String
                    token = flowA as String?
                    uid = tmp as String
                    ResultChecks.throwOnFailure(o)
                    deviceIdResult = o
                } else {
                    val tokenResult: Any?
                    if (state == 2) {
                        uid = tmp as String
                        ResultChecks.throwOnFailure(o)
                        tokenResult = o
                    } else {
                        val pairingResult: Any?
                        if (state == 1) {
                            ResultChecks.throwOnFailure(o)
                            pairingResult = o
                        } else if (state == 0) {
                            ResultChecks.throwOnFailure(o)
                            val pairing = viewModel.services.pairing
                            label = 1
                            // Takes the first value of the pairing state flow; a suspension
                            // resumes in state 1 with that value in o.
                            pairingResult = FlowOps.firstValue(pairing.pairingState as ValueFlow?, this)
                            if (pairingResult === suspended) {
                                return suspended
                            }
                        } else {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // An unpaired device yields a failed PingResult with no code and 0 ms,
                        // without asking for a token.
                        if (!(pairingResult as PairingStatus).isPaired()) {
                            return PingResult(false, null, 0L, "HP ini belum dipasangkan ke QRIS mana pun di panel web")
                        }
                        // A null FirebaseAuth and a missing signed-in user both lead to the same
                        // not-signed-in result.
                        val auth = viewModel.services.auth.firebaseAuth as FirebaseAuth?
                        val user = auth?.currentUser
                        val currentUid = if (user != null) user.uid else null
                        if (currentUid == null) {
                            return PingResult(false, null, 0L, "Kamu belum masuk ke akun")
                        }
                        uid = currentUid
                        val authManager = viewModel.services.auth
                        tmp = uid
                        label = 2
                        // idToken is called with false; a null token gives the same not-signed-in
                        // result as a missing user.
                        tokenResult = authManager.idToken(false, this)
                        if (tokenResult === suspended) {
                            return suspended
                        }
                    }
                    token = tokenResult as String?
                    if (token == null) {
                        return PingResult(false, null, 0L, "Kamu belum masuk ke akun")
                    }
                    // A new random UUID serves as the request id of each ping.
                    requestId = UUID.randomUUID().toString()
                    val pairing = viewModel.services.pairing
                    // uid, token and requestId are saved before the device-id call because state 3
                    // restores all three from tmp, flowA and source.
                    tmp = uid
                    flowA = token
                    source = requestId
                    label = 3
                    deviceIdResult = pairing.deviceId(this)
                    if (deviceIdResult === suspended) {
                        return suspended
                    }
                }
                val deviceId = deviceIdResult as String
                // The timestamp is written into the payload through Instant.toString, an ISO-8601
                // instant in UTC.
                val now = System.currentTimeMillis()
                val payload = WebhookPayload(
                    "ping",
                    requestId,
                    deviceId,
                    uid,
                    null,
                    null,
                    Instant.ofEpochMilli(now).toString(),
                    97,
                )
                // send is a plain call rather than a suspension point; any response that is
                // neither OK nor error ends in noWhenBranchMatched.
                val response = viewModel.services.panelClient.send(payload, token)
                if (response is PanelResponseOk) {
                    val body = response.body
                    // Decoding errors are wrapped in a FailureBox instead of thrown, so a
                    // malformed body becomes the unrecognised-reply result rather than an
                    // exception.
                    val decoded: Any? = try {
                        JsonConfig.json.decodeFromString(Reply.serializer(), body) as Reply
                    } catch (error: Throwable) {
                        FailureBox(error)
                    }
                    val reply = (if (decoded is FailureBox) null else decoded) as Reply?
                    if (reply == null) {
                        return PingResult(false, null, 0L, "Balasan panel tidak dikenali")
                    }
                    val status = reply.httpStatus
                    var code: Int? = status
                    // A status of 0 or below is reported as a null code, so -1 gives code null
                    // while the ok message still shows the raw status.
                    if (status <= 0) {
                        code = null
                    }
                    val message: String
                    // For an ok reply the message holds the status and elapsed time, so status 200
                    // and 120 ms give "Server membalas HTTP 200 dalam 120 ms (lewat panel)", plus
                    // a suffix when the webhook is disabled.
                    if (reply.ok) {
                        val elapsed = reply.elapsedMs
                        val suffix = if (!reply.webhookEnabled) ". Webhook masih OFF" else ""
                        message = StringHelpers.finish(
                            StringBuilder("Server membalas HTTP ").append(status).append(" dalam ").append(elapsed),
                            " ms (lewat panel)",
                            suffix,
                        )
                    } else if (code != null) {
                        message = "Server membalas HTTP " + code + " (lewat panel)"
                    } else {
                        var error = reply.error
                        if (TextChecks.isBlank(error)) {
                            error = "Server tidak bisa dihubungi"
                        }
                        message = error
                    }
                    // The reply's elapsed time is passed through even when the reply is not ok.
                    return PingResult(reply.ok, code, reply.elapsedMs, message)
                }
                if (response is PanelResponseError) {
                    // A panel error keeps its status as the code and appends its reason to a fixed
                    // prefix.
                    val status = response.status
                    val message = "Panel tidak bisa dihubungi: " + response.reason
                    return PingResult(false, status, 0L, message)
                }
                Errors.noWhenBranchMatched()
                return null
            }
        }
    }
}
