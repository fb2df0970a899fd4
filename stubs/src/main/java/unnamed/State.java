package unnamed;

/** Stand-in for Compose's State: a value read during composition. */
public interface State {
    Object getValue();
}
