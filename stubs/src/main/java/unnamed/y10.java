package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class y10 {
    private y10() {
    }

    /**
     * Compose's updateChangedFlags: in each parameter's 3-bit changed slot, Different becomes Same
     * (a restarted group gets the arguments of its last run); Same and Static stay.
     */
    public static int E(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & 0xc9249249) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
