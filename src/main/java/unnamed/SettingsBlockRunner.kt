/*
 * Builds a ContextBlock from the captured settings, flags and callback, runs it in the captured
 * scope through CoroutineLaunch.runInContext and returns what that block produces. invoke starts a
 * fresh copy made by create, and resumed separates the first call from a resumption.
 */
package unnamed

/** Runs a [ContextBlock] built from the captured values in [scope] and returns its result. */
class SettingsBlockRunner(
    @JvmField val scope: TaskContext?,
    @JvmField val store: Settings?,
    @JvmField val isActive: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val callback: Callback?,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Set before runInContext, so a resumption returns o as the block's result once it has been
     * checked for failure.
     */
    @JvmField
    var resumed: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return SettingsBlockRunner(scope, store, isActive, isEnabled, callback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as CoroutineContinuation?) as SettingsBlockRunner)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val started = resumed
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(o)
                return o
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(o)
        // The last ContextBlock argument is always null here.
        val block = ContextBlock(store, isActive, isEnabled, callback, null)
        resumed = true
        val outcome = CoroutineLaunch.runInContext(scope, block, this)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
