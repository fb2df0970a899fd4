package unnamed;

/** Stand-in: Modifier.Companion under another name (same object as EmptyModifier.INSTANCE). */
public final class Modifiers extends sz1 {
    public static final Modifiers INSTANCE = (Modifiers) EmptyModifier.INSTANCE;
    public static final Modifiers EMPTY = INSTANCE;
    public static final Modifiers empty = INSTANCE;

    Modifiers() {
    }
}
