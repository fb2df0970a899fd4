package unnamed;

/** Stand-in: kotlin's Function1 as the evaluator's expression nodes implement it (same as Function1Block). */
public interface Operation extends Function1Block {
}
