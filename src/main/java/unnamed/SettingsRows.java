/*
 * Row helpers that write nodes into a Composer; each opens a row with startNode and closes it with
 * end(true). providerRow nests a column with its two text lines between the icon and the trailing
 * content. Icon and trailing are run as two-argument composable bodies with the same composer and
 * 0 as the changed value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Rows of the settings and account lists. */
public final class SettingsRows {
    private SettingsRows() {
    }

    /**
     * A sign-in method row: its icon, title and subtitle, then trailing content. The row is
     * clickable only with an onClick (defaults bit 3 set means none was given).
     */
    public static void providerRow(Object icon, String title, String subtitle, NoArgFunction onClick, Object trailing, Composer composer,
            int changed, int defaults) {
        // Bit 3 (value 8) marks onClick as left out, so whatever was passed in its place is
        // ignored. For example, defaults 8 gives a row without a click even when onClick is
        // non-null.
        if ((defaults & 8) != 0) {
            onClick = null;
        }
        // Without onClick, the row gets the empty modifier and takes no clicks; with one, the
        // title also serves as the click label.
        composer.startNode("row", onClick == null ? Modifiers.EMPTY : Modifiers.EMPTY.then(new Clickable(true, title, null, onClick)));
        ((Function2<Object, Object, Object>) icon).invoke(composer, 0);
        composer.startNode("column", Modifiers.EMPTY);
        composer.emit("text", title, null);
        composer.emit("text", subtitle, null);
        composer.end(true);
        // trailing is optional; the icon is always invoked, so it must be a non-null Function2.
        if (trailing != null) {
            ((Function2<Object, Object, Object>) trailing).invoke(composer, 0);
        }
        composer.end(true);
    }

    /** The appearance row of the settings: the app follows the system's light or dark theme. */
    public static void appearanceRow(int changed, Composer composer) {
        composer.startNode("row", Modifiers.EMPTY);
        composer.emit("text", "Tema", null);
        composer.emit("text", "Mengikuti sistem", null);
        composer.end(true);
    }
}
