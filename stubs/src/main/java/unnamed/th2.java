package unnamed;

/** Stand-in for a Guava class whose static the cut-down Stopwatch reads for its class initialization (Platform). */
public final class th2 {
    public static int a;

    private th2() {
    }
}
