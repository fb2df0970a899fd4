package unnamed;

/** How a button is drawn: filled with its tone, or flat (text only). r51 is the same set. */
public enum ButtonStyle implements r51 {
    Filled, Flat
}
