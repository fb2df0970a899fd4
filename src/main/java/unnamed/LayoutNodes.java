/*
 * Aliases that the home and settings screens call: materialize, spacer and container forward to
 * CoreUtils and ComposeUi.
 */
package unnamed;

/** Layout pieces of the home and settings screens under the names those files use. */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    /** Compose's materializeModifier (see CoreUtils). */
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }

    /** Divider between rows (see ComposeUi.divider). */
    public static void spacer(UiModifier modifier, Composer composer, int changed, int defaults) {
        // Despite its name, this draws the thin divider line, not empty space.
        ComposeUi.divider(modifier, composer, changed, defaults);
    }

    /** A card holding content (see ComposeUi.paddedColumn). */
    public static void container(Object modifier, Object padding, Object content, Composer composer, int changed, int defaults) {
        // The modifier must be a UiModifier or null for this cast to succeed.
        ComposeUi.paddedColumn((UiModifier) modifier, padding, content, composer, changed, defaults);
    }
}
