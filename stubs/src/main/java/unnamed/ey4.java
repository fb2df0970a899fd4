package unnamed;

/** Stand-in for Tink's HybridPrivateKey. */
public abstract class ey4 extends fc4 {
    /** getPublicKey(): an iy4. */
    public abstract Object e();
}
