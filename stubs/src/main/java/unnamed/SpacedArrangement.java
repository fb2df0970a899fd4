package unnamed;

/**
 * Stand-in for Compose's Arrangement.SpacedAligned (spacedBy): children space dp apart, the group
 * placed by the alignment lambda (size, layoutDirection) -> offset.
 */
public class SpacedArrangement extends VerticalArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        super("Arrangement#spacedAligned(" + space + ")");
        this.space = space;
        this.alignment = alignment;
    }
}
