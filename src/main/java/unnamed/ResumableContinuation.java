/*
 * Resumes a suspended run of its owner Coroutine by storing the incoming result and calling
 * execute again with itself as the continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final Coroutine owner;

   public ResumableContinuation(Coroutine owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // This sets the top bit and keeps the rest, so a label of 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, this);
   }
}
