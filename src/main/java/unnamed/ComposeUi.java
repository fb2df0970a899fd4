/*
 * The app's basic composables, each emitting one named node through the Composer. A card wraps its
 * content in a "card" node by calling the content with the column scope and then closing the node.
 * The divider, icon, header and progress mark are single nodes. background reads the surface
 * colour from the theme at composition time, so the modifier keeps whichever colour set is active
 * there.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** The app's basic composables: card column, divider, icon and themed surface modifier. */
public final class ComposeUi {
    private ComposeUi() {
    }

    /** Compose's materializeModifier (see CoreUtils). */
    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }

    /**
     * A card holding content (a composable body taking a column scope) in a column; the padding
     * only spaces pixels, so it is not kept.
     */
    public static void paddedColumn(UiModifier modifier, Object padding, Object content, Composer composer, int changed, int defaults) {
        composer.startNode("card", modifier == null ? Modifiers.EMPTY : modifier);
        ((Function3<Object, Object, Object, Object>) content).invoke(ColumnScope.INSTANCE, composer, 0);
        // Closes the card node, so the content's nodes become its children.
        composer.end(true);
    }

    /** A thin horizontal line between list rows. */
    public static void divider(UiModifier modifier, Composer composer, int changed, int defaults) {
        // Unlike the other helpers here, the modifier goes through as given, including null.
        composer.emit("divider", null, modifier);
    }

    /** An icon of the given size; description is what it reads as. */
    public static void icon(Object icon, String description, float size, Object tint, Composer composer, int changed, int defaults) {
        // Only the description and the icon object are kept on the node; size and tint are not
        // stored.
        UiNode node = composer.emit("icon", null, null);
        node.label = description;
        node.value = icon;
    }

    /** A themed surface: the shape filled with the card colour, raised by elevation dp. */
    public static UiModifier background(UiModifier modifier, Object shape, float elevation, Composer composer, int changed) {
        // The colour is taken from the colour set provided at this point of composition, not from
        // LIGHT_COLORS directly.
        return modifier.then(new Surface(shape, elevation, AppTheme.colors(composer).surface));
    }

    /** Modifier element of a themed surface. */
    static final class Surface implements UiModifier {
        /**
         * Holds the shape, elevation and surface colour that background() chose, so the modifier
         * chain keeps them.
         */
        final Object shape;
        final float elevation;
        final long color;

        Surface(Object shape, float elevation, long color) {
            this.shape = shape;
            this.elevation = elevation;
            this.color = color;
        }
    }

    /** A section header above a group of rows. */
    public static void sectionHeader(String title, UiModifier modifier, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults means the modifier was omitted, and the header then gets the empty
        // one.
        composer.emit("header", title, (defaults & 2) != 0 || modifier == null ? Modifiers.EMPTY : modifier);
    }

    /** A loading mark shown while a screen's data is not there yet. */
    public static void loadingIndicator(Object modifier, Object color, Composer composer, int changed, int defaults) {
        // Bit 1 of defaults stands for an omitted modifier. Any other modifier must be a
        // UiModifier for the cast to hold. The colour argument is ignored.
        composer.emit("progress", "Memuat\u2026", (defaults & 1) != 0 || modifier == null ? Modifiers.EMPTY : (UiModifier) modifier);
    }
}
