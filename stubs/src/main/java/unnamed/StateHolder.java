package unnamed;

/** Stand-in: Compose's State under another name. */
public interface StateHolder extends State {
}
