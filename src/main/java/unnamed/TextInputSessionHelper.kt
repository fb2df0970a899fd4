/*
 * Starts a text input session for a node through its owner view by chaining two continuation-frame
 * functions. establishTextInputSession checks that the node is attached and that no value is
 * provided for interceptorLocal, and then calls startSession, which passes the block to the
 * owner's textInputSession. Neither function returns a value: when a session call resumes,
 * Errors.nothingReturned handles it.
 */
package unnamed

object TextInputSessionHelper {
    /**
     * Key read from the node's local map; a non-null value there means an interceptor is present,
     * and no session is started.
     */
    @JvmField
    val interceptorLocal: LocalKey

    init {
        val factory = DefaultFactory(27)
        interceptorLocal = LocalKey(factory, 1)
    }

    /** Starts a text input session for an attached node when no interceptor is provided. */
    @JvmStatic
    fun establishTextInputSession(inputNode: TextInputNode, block: SessionBlock, continuation: ContinuationStep?) {
        var frame: EstablishContinuation? = null
        if (continuation is EstablishContinuation) {
            val flags = continuation.label
            // The sign bit flags a resumed frame and is cleared before the frame is reused, as in
            // the other continuation frames.
            if ((flags and Int.MIN_VALUE) != 0) {
                continuation.label = flags - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = EstablishContinuation(continuation)
        }
        val result = frame.result
        val step = frame.label
        if (step != 0) {
            if (step != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return
            }
            ResultChecks.throwOnFailure(result)
            // A resumption of the session call ends here in Errors.nothingReturned instead of
            // returning a value.
            Errors.nothingReturned()
            return
        }
        ResultChecks.throwOnFailure(result)
        if (inputNode.node.isAttached) {
            val owner = NodeLookup.requireOwner(inputNode)
            val locals = NodeLookup.requireLayoutNode(inputNode).localMap as LocalMap
            if (LocalReader.read(locals, interceptorLocal) == null) {
                // Label 1 is set before the call so that a resumption of this frame reaches the
                // nothingReturned step.
                frame.label = 1
                startSession(owner, block, frame)
                return
            }
            // A provided interceptor leads to InterceptorSupport.unsupported instead of a session.
            InterceptorSupport.unsupported()
            return
        }
        // A detached node fails through requireFailed with this message before any session is
        // started.
        Errors.requireFailed("establishTextInputSession called from an unattached node")
    }

    /** Hands the session block to the owner view. */
    @JvmStatic
    fun startSession(owner: NodeOwner, block: TwoArgFunction, continuation: ContinuationStep?) {
        var frame: SessionContinuation? = null
        if (continuation is SessionContinuation) {
            val flags = continuation.label
            if ((flags and Int.MIN_VALUE) != 0) {
                continuation.label = flags - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = SessionContinuation(continuation)
        }
        val result = frame.result
        val step = frame.label
        // Only label 1 is set in this function; step 2 ends the same way as step 1.
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                ResultChecks.throwOnFailure(result)
                Errors.nothingReturned()
                return
            }
            ResultChecks.throwOnFailure(result)
            Errors.nothingReturned()
            return
        }
        ResultChecks.throwOnFailure(result)
        // The frame's label is 1 when it is passed to textInputSession, so a resumption goes to
        // the nothingReturned step.
        frame.label = 1
        (owner as OwnerView).textInputSession(block, frame)
    }
}
