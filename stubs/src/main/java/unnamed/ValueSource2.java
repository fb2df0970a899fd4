package unnamed;

/** Stand-in for a library interface that supplies a float value. */
public interface ValueSource2 {
    float zeroFloat();
}
