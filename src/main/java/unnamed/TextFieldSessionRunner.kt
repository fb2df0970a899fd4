/*
 * Emits one interaction to the node's interaction source and then completes with Unit. create and
 * invoke only rebuild the runner with its kind and start it; invokeSuspend wraps press in
 * PressCancel for kinds 0 and 1, sends press itself for kind 2 and wraps it in PressRelease for
 * any other kind. When the node has no interaction source, nothing is emitted and Unit is returned
 * at once.
 */
package unnamed

/**
 * Sends a press interaction for [press] to the node's interaction source; [kind] picks
 * which one: 0 and 1 a cancel, 2 the press itself, 3 a release.
 */
class TextFieldSessionRunner(
    @JvmField val owner: PressableNode,
    @JvmField val press: PressEvent,
    completion: CoroutineContinuation?,
    @JvmField val kind: Byte,
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Becomes true just before the emit, so a resumption after the source suspended only checks
     * the result; it stays false when there is no source.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Any kind outside 0 to 2 is rebuilt as kind 3, so every later call on the copy behaves as a
     * release.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (kind.toInt()) {
            0 -> return TextFieldSessionRunner(owner, press, completion, 0)
            1 -> return TextFieldSessionRunner(owner, press, completion, 1)
            2 -> return TextFieldSessionRunner(owner, press, completion, 2)
            else -> return TextFieldSessionRunner(owner, press, completion, 3)
        }
    }

    /**
     * p1 only reaches create, which ignores it; every branch builds and starts the copy in the
     * same way.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineContinuation?
        when (kind.toInt()) {
            0 -> return (create(scope, completion) as TextFieldSessionRunner).invokeSuspend(unit)
            1 -> return (create(scope, completion) as TextFieldSessionRunner).invokeSuspend(unit)
            2 -> return (create(scope, completion) as TextFieldSessionRunner).invokeSuspend(unit)
            else -> return (create(scope, completion) as TextFieldSessionRunner).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = UnitResult.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val started = resumed
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val source = owner.interactionSource
                    // A null interaction source skips the emit and leaves resumed false, so Unit
                    // is returned.
                    if (source != null) {
                        val cancel = PressCancel(press)
                        resumed = true
                        // Only the suspended marker is passed on; any other emit result is
                        // replaced by Unit.
                        if (source.emit(cancel, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            // Kind 1 runs exactly the same steps as kind 0 and emits a cancel for the same press.
            1 -> {
                val started = resumed
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val source = owner.interactionSource
                    if (source != null) {
                        val cancel = PressCancel(press)
                        resumed = true
                        if (source.emit(cancel, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            2 -> {
                val started = resumed
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val source = owner.interactionSource
                    if (source != null) {
                        resumed = true
                        // Kind 2 emits the PressEvent itself rather than a wrapper around it.
                        if (source.emit(press, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            else -> {
                val started = resumed
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val source = owner.interactionSource
                    if (source != null) {
                        // The release wraps the same PressEvent this runner holds, the one kind 2
                        // emits directly.
                        val release = PressRelease(press)
                        resumed = true
                        if (source.emit(release, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
        }
    }
}
