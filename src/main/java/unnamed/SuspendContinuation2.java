/*
 * Continuation state for a suspending call on an AsyncOperation. On resume it stores the result,
 * flags resumeLabel and calls the owner's execute again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object[] spilledVars;
    public final AsyncOperation owner;
    public ValueRef state;
    public Object result;
    public int index;
    public int label;
    public int resumeLabel;

    public SuspendContinuation2(AsyncOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so a label of 1 becomes Integer.MIN_VALUE |
        // 1.
        this.resumeLabel = this.resumeLabel | Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
