package unnamed;

/** Stand-in for Tink's EllipticCurveType proto enum. */
public enum t95 {
    NIST_P256(2);

    public final int number;

    t95(int number) {
        this.number = number;
    }
}
