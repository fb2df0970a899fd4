package unnamed;

/** Stand-in for Tink's Key. */
public abstract class TinkKey {
    public abstract Object getParameters();
}
