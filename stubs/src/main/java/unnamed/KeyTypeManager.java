package unnamed;

/** Stand-in for a Tink key manager, reduced to the key type URL it serves. */
public final class KeyTypeManager {
    public final String keyType;

    public KeyTypeManager(String keyType) {
        this.keyType = keyType;
    }
}
