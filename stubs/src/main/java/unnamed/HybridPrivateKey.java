package unnamed;

/** Stand-in for Tink's HybridPrivateKey. */
public abstract class HybridPrivateKey extends TinkKey {
    /** A HybridPublicKey. */
    public abstract Object getPublicKey();
}
