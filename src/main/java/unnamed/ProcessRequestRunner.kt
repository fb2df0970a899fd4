/*
 * Runs one animation of the holder's animatable towards a PackedValue built from timeoutMillis,
 * using the request's spec, as a two-argument coroutine block. invoke copies the captured values
 * into a fresh instance through create and starts it, and resumed records that animateTo has
 * already been called.
 */
package unnamed

/** Animates the holder's value towards the packed target using the request's spec. */
class ProcessRequestRunner(
    @JvmField val repository: AnimationHolder,
    @JvmField val timeoutMillis: Long,
    @JvmField val request: AnimationRequest,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Set before animateTo, so a resumption after suspension only checks the result.
     */
    @JvmField
    var resumed: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return ProcessRequestRunner(repository, timeoutMillis, request, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope?, p2 as CoroutineContinuation?) as ProcessRequestRunner)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val started = resumed
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val animatable = repository.animatable
            // timeoutMillis is wrapped as the packed target value here, not used as a duration.
            val targetValue = PackedValue(timeoutMillis)
            val spec = request.spec
            resumed = true
            result = AnimatedValue.animateTo(animatable, targetValue, spec, this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // The result must be an AnimationOutcome or the cast throws; the block always finishes
        // with Unit, whatever the end reason.
        val endReason = (result as AnimationOutcome).endReason
        return UnitResult.INSTANCE
    }
}
