package unnamed;

/** Stand-in: kotlin's Function3 under a second name (same as ComposableFunction). */
public interface TriFunction extends ComposableFunction {
}
