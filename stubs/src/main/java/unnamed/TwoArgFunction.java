package unnamed;

/** Stand-in: kotlin's Function2 under a second name (same as cz0). */
public interface TwoArgFunction extends cz0 {
}
