package unnamed;

/** Stand-in: ComposeUiNode.Companion under its minified name (same object as UiNode.COMPANION). */
public final class uz {
    public static final Object j = UiNode.COMPANION;

    private uz() {
    }
}
