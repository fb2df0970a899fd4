package unnamed;

/**
 * Stand-in for Compose's ColumnScope: the receiver of a column's content. INSTANCE passes as every
 * content scope the files cast to (ColumnScope, ColumnLayoutScope, VisibilityScope).
 */
public class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnLayoutScope();

    ColumnScope() {
    }

    /** ColumnScope's Modifier.align(alignment): where this child sits across the column. */
    public static UiModifier align(UiModifier modifier, VerticalBias alignment) {
        return modifier.then(new ModifierElement("align", alignment));
    }
}
