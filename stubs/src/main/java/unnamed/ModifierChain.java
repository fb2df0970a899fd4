package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Compose's CombinedModifier: the elements of a modifier chain, in order. */
public final class ModifierChain implements UiModifier {
    private final List<UiModifier> elements;

    private ModifierChain(List<UiModifier> elements) {
        this.elements = elements;
    }

    static UiModifier of(UiModifier first, UiModifier second) {
        List<UiModifier> all = new ArrayList<>();
        if (first != null) {
            all.addAll(first.elements());
        }
        if (second != null) {
            all.addAll(second.elements());
        }
        // Compose nests outer and inner modifiers; here chains flatten, and a single element comes
        // back by itself.
        if (all.size() == 1) {
            return all.get(0);
        }
        return all.isEmpty() ? EmptyModifier.INSTANCE : new ModifierChain(Collections.unmodifiableList(all));
    }

    @Override
    public List<UiModifier> elements() {
        return elements;
    }
}
