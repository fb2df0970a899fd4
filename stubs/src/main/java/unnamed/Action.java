package unnamed;

/** Stand-in: kotlin's Function0 under another name (same as my0). */
public interface Action extends my0 {
}
