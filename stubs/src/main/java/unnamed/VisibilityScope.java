package unnamed;

/** Stand-in for Compose's AnimatedVisibilityScope: the receiver of AnimatedVisibility's content (ColumnScope.INSTANCE is one). */
public interface VisibilityScope {
}
