package unnamed;

/** Stand-in for Guava's Platform, whose static the cut-down Stopwatch reads for its class initialization. */
public final class GuavaPlatform {
    /** Read only so that the class is initialized. */
    public static int initMarker;

    private GuavaPlatform() {
    }
}
