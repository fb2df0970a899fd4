package unnamed;

/** Stand-in: kotlin's Function2 as a comparator of two values returning an Int (same as cz0). */
public interface Comparison extends cz0 {
}
