// Stand-in for a session holder of unknown origin (used by InputCallbackAdapter kind 1): state holds
// the current session, a ClosedState once closed; refresh reloads it through a suspend loader.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SessionController(private val loader: suspend (Boolean) -> Any?) {
    @JvmField
    val state = Holder()

    /** Reloads the session (forced or not) and returns it; called with an explicit continuation. */
    fun refresh(force: Boolean, continuation: Continuation<Any?>?): Any? =
        suspend { loader(force).also { state.value = it } }.startCoroutineUninterceptedOrReturn(continuation!!)

    fun close() {
        state.value = ClosedState()
    }

    class Holder {
        @Volatile
        @JvmField
        var value: Any? = null

        fun current(): Any? = value
    }
}

/** The state of a closed session. */
class ClosedState
