/*
 * A scope whose SupervisorJob keeps one failed child from cancelling the others. cancel cancels
 * that job, which stops every coroutine launched on it, and anything launched afterwards is
 * cancelled at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope of the shown screens (rememberCoroutineScope): work that handlers start runs
 * on the main thread and ends with [cancel].
 */
class Session : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun cancel() = (this as CoroutineScope).cancel()
}
