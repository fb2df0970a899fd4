package unnamed;

/** Stand-in: the composer under another name (see UiComposer). */
public class ComposeContext extends UiComposer {
    public LocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }
}
