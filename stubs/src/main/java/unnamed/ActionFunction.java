package unnamed;

/** Stand-in: kotlin's Function0 under another name (same as Action). */
public interface ActionFunction extends Action {
}
