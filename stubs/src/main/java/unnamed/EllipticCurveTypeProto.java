package unnamed;

/** Stand-in for Tink's EllipticCurveType proto enum. */
public enum EllipticCurveTypeProto {
    /**
     * Only NIST_P256 exists here, while Tink's EllipticCurveType also has UNKNOWN_CURVE and other
     * curves.
     */
    NIST_P256(2);

    public final int number;

    EllipticCurveTypeProto(int number) {
        this.number = number;
    }
}
