// Stand-in: kotlinx's withContext as the copies call it, with an explicit continuation. The
// call goes through a real suspend lambda, so the caller's frame is resumed on its own dispatcher.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
object CoroutineLaunch {
    @JvmStatic
    fun runInContext(context: CoroutineContext?, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context!!, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(continuation)
}
