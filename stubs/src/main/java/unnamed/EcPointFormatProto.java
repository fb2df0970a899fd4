package unnamed;

/** Stand-in for Tink's EcPointFormat proto enum. */
public enum EcPointFormatProto {
    /**
     * Tink's enum also has UNKNOWN_FORMAT (0) and DO_NOT_USE_CRUNCHY_UNCOMPRESSED (3); this stub
     * has neither.
     */
    UNCOMPRESSED(1),
    COMPRESSED(2);

    public final int number;

    EcPointFormatProto(int number) {
        this.number = number;
    }
}
