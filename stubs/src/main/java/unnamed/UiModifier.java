package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Compose's Modifier: an element or a chain of elements.
 */
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return ModifierChain.of(this, other);
    }

    default List<UiModifier> elements() {
        return Collections.singletonList(this);
    }
}
