package unnamed;

/** Stand-in for Compose's IntState. */
public interface IntStateValue {
    int intValue();
}
