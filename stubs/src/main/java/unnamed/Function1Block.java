package unnamed;

/** Stand-in: kotlin's Function1 under another name (same as oy0). */
public interface Function1Block extends oy0 {
}
