package unnamed;

/** Stand-in for Tink's HybridPublicKey. */
public abstract class iy4 extends fc4 {
    /** getOutputPrefix(): 5 bytes, or none for RAW keys. */
    public abstract t74 e();
}
