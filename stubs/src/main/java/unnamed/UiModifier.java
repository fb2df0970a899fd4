package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Compose's Modifier: an element or a chain of elements. Every modifier object also
 * implements the other names (vz1, Modifier), so one object passes each file's casts.
 */
public interface UiModifier {
    default Modifier then(UiModifier other) {
        return ModifierChain.of(this, other);
    }

    default List<UiModifier> elements() {
        return Collections.singletonList(this);
    }
}
