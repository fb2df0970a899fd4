package unnamed;

/** Stand-in for Compose's SubcomposeSlotReusePolicy; insertAfterRow is the no-op policy that keeps no slots. */
public final class ReusePolicies {
    public static final ReusePolicies insertAfterRow = new ReusePolicies(0);

    public final int maxSlotsToRetainForReuse;

    ReusePolicies(int maxSlotsToRetainForReuse) {
        this.maxSlotsToRetainForReuse = maxSlotsToRetainForReuse;
    }
}
