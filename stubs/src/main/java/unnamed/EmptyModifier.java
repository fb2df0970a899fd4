package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Modifier.Companion: the empty modifier, the identity of then. */
public class EmptyModifier implements UiModifier {
    // Declared here only, so every subclass name (Modifiers.INSTANCE, Modifiers.EMPTY, ...) reads this
    // one object whichever class is loaded first.
    public static final Modifiers INSTANCE = new Modifiers();
    public static final Modifiers EMPTY = INSTANCE;
    public static final Modifiers empty = INSTANCE;

    EmptyModifier() {
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other == null ? this : ModifierChain.of(null, other);
    }

    @Override
    public List<UiModifier> elements() {
        return Collections.emptyList();
    }
}
