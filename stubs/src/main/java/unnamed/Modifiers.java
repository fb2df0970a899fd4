package unnamed;

/** Stand-in: Modifier.Companion under another name (same object as EmptyModifier.INSTANCE). */
public final class Modifiers extends EmptyModifier {
    Modifiers() {
    }
}
