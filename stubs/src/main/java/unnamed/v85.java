package unnamed;

/** Stand-in for Tink's EcPointFormat proto enum. */
public enum v85 {
    UNCOMPRESSED(1),
    COMPRESSED(2);

    public final int number;

    v85(int number) {
        this.number = number;
    }
}
