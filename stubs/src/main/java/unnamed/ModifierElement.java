package unnamed;

import java.util.Arrays;

/** Stand-in for a Compose modifier element (size, background, clip, weight...): its name and values. */
public class ModifierElement implements UiModifier {
    public final String name;
    public final Object[] values;

    public ModifierElement(String name, Object... values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        String all = Arrays.toString(values);
        return name + "(" + all.substring(1, all.length() - 1) + ")";
    }
}
