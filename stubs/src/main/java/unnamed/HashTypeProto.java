package unnamed;

/** Stand-in for Tink's HashType proto enum. */
public enum HashTypeProto {
    /**
     * Only SHA256 exists here, while Tink's HashType also has UNKNOWN_HASH and other hashes.
     */
    SHA256(3);

    public final int number;

    HashTypeProto(int number) {
        this.number = number;
    }
}
