// Stand-in for kotlinx.coroutines' Flow.first(), called with an explicit continuation; it goes
// through a real suspend lambda, so the caller's frame is resumed on its own dispatcher.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowOps {
    @JvmStatic
    fun firstValue(flow: Flow<*>?, continuation: Continuation<Any?>): Any? =
        suspend { flow!!.first() }.startCoroutineUninterceptedOrReturn(continuation)
}
