// Stand-in for the captured values and block that SettingsBlockRunner runs in its context (their
// library is unknown): a settings record whose two flags the block writes.
package unnamed

/** The settings record: two flags. */
class Settings {
    @Volatile
    @JvmField
    var active = false

    @Volatile
    @JvmField
    var enabled = false

    /** Writes both flags; true when either changed. */
    fun apply(active: Boolean, enabled: Boolean): Boolean {
        val changed = this.active != active || this.enabled != enabled
        this.active = active
        this.enabled = enabled
        return changed
    }
}

/**
 * The suspend block (a suspend lambda; completion last) that applies the flags to the store and
 * gives whether anything changed (false without a store). The callback is only carried.
 */
class ContextBlock(
    @JvmField val store: Settings?,
    @JvmField val isActive: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val callback: Any?,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), TwoArgFunction {
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        ContextBlock(store, isActive, isEnabled, callback, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation?) as ContextBlock).invokeSuspend(UnitResult.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return store?.apply(isActive, isEnabled) ?: false
    }
}
