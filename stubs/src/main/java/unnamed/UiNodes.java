package unnamed;

/** Stand-in: ComposeUiNode.Companion under another name (same object as UiNode.COMPANION). */
public final class UiNodes {
    public static final Object companion = UiNode.COMPANION;

    private UiNodes() {
    }
}
