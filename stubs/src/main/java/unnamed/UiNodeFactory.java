package unnamed;

/** Stand-in: ComposeUiNode.Companion under another name (same object as UiNode.COMPANION). */
public final class UiNodeFactory {
    public static final Object COMPANION = UiNode.COMPANION;

    private UiNodeFactory() {
    }
}
