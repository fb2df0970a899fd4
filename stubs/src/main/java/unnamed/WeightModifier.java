package unnamed;

/** Stand-in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight(weight, fill)). */
public class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
        super("weight", weight, fill);
    }
}
