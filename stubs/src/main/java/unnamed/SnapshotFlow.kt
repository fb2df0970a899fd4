// Stand-in for the kotlinx pieces of Compose's snapshotFlow (its change channel and FlowCollector.emit)
// as the copies call them: with an explicit continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/** FlowCollector as the copies implement and call it (see CollectorBridge for a real FlowCollector). */
interface ValueCollector {
    fun emit(value: Any?, continuation: CoroutineContinuation?): Any?
}

/** The channel that carries change notices to a snapshotFlow body. */
class ChangeChannel(private val channel: Channel<Any?>) {
    /** Sends a notice without waiting; a full channel already holds one. */
    fun notifyChange(change: Any?) {
        channel.trySend(change)
    }

    /** receive(), called with an explicit continuation. */
    fun awaitChange(continuation: Continuation<Any?>): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Channel$default(capacity, defaults mask, marker): the overflow and undelivered-element handler stay at their defaults. */
object ChannelFactory {
    @JvmStatic
    fun create(capacity: Int, defaults: Int, marker: Any?): ChangeChannel = ChangeChannel(Channel(capacity))
}
