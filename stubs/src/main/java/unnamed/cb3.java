package unnamed;

/** Stand-in: Compose's State under another name. */
public interface cb3 extends State {
}
