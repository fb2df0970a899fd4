/*
 * A load-balancer picker that gives the same outcome to every pick. Built from a Throwable, it
 * stores a drop result with INTERNAL status. Built from a Status, it keeps the status and turns it
 * into an error result on each pick. The kind byte tells pickSubchannel and toString which form
 * panicPickResult holds.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;
import io.grpc.LoadBalancer.SubchannelPicker;
import io.grpc.Status;

public final class PanicPicker extends SubchannelPicker {
   // 0: holds a fixed drop result, 1: holds an error status
   public final byte kind;
   public final Object panicPickResult;

   public PanicPicker(Throwable cause) {
      super();
      this.kind = (byte)0;
      // The cause is attached to the status so the drop result carries the original failure.
      Status status = Status.INTERNAL.withDescription("Panic! This is a bug!").withCause(cause);
      PickResult defaultResult = PickResult.withNoResult();
      // A drop needs a non-OK status. INTERNAL is never OK, so this check passes here.
      CoreUtils.checkArgument("drop status shouldn't be OK", !status.isOk());
      this.panicPickResult = PickResult.withDrop(status);
   }

   @Override
   public final PickResult pickSubchannel(PickSubchannelArgs args) {
      byte kind = this.kind;
      Object result = this.panicPickResult;
      // Kind 0 returns the stored drop result itself, while kind 1 wraps the stored Status in a
      // new error result on each call.
      return kind != 0 ? PickResult.withError((Status)result) : (PickResult)result;
   }

   @Override
   public String toString() {
      byte kind = this.kind;
      String text;
      // Only the drop form shows its stored result; the status form uses the inherited text.
      if (kind != 0) {
         text = super.toString();
         return text;
      } else {
         MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(PanicPicker.class.getSimpleName());
         helper.add("panicPickResult", (PickResult)this.panicPickResult);
         return helper.toString();
      }
   }

   public PanicPicker(Status status) {
      super();
      this.kind = (byte)1;
      this.panicPickResult = status;
   }
}
