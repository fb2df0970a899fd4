package unnamed;

/** Stand-in: ColumnScope under another name. */
public final class ColumnLayoutScope extends ColumnScope implements VisibilityScope {
    ColumnLayoutScope() {
    }
}
