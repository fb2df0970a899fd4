package unnamed;

/** Stand-in for the Compose runtime's RecomposeScopeImpl.kt top-level functions. */
public final class RecomposeScopes {
    private RecomposeScopes() {
    }

    /**
     * Compose's updateChangedFlags: in each parameter's 3-bit changed slot, Different becomes Same
     * (a restarted group gets the arguments of its last run); Same and Static stay.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & 0xc9249249) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
