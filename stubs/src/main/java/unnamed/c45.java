package unnamed;

/** Stand-in for a Tink key manager, reduced to the key type URL it serves. */
public final class c45 {
    public final String keyType;

    public c45(String keyType) {
        this.keyType = keyType;
    }
}
