package unnamed;

/** Stand-in for Tink's Key. */
public abstract class fc4 {
    /** getParameters(). */
    public abstract Object b();
}
