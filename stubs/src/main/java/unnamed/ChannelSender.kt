// Stand-in for kotlinx's ProducerScope (whose channel is itself), with send as the copies call it:
// continuation first, through a real suspend lambda, so the sender goes on on its own dispatcher.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

class ChannelSender(private val target: SendChannel<Any?>) {
    @JvmField
    val channel = this

    fun send(continuation: Continuation<Unit>, element: Any?): Any? =
        suspend { target.send(element) }.startCoroutineUninterceptedOrReturn(continuation)
}
