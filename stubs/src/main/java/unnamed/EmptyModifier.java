package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Modifier.Companion: the empty modifier, the identity of then. */
public class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new Modifiers();

    EmptyModifier() {
    }

    @Override
    public Modifier then(UiModifier other) {
        return other == null ? this : ModifierChain.of(null, other);
    }

    @Override
    public List<UiModifier> elements() {
        return Collections.emptyList();
    }
}
