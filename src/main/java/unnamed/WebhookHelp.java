/*
 * Emits help widgets into a Composer. Each opened node is closed by a matching end call, innermost
 * first, so children land in the right parent.
 */
package unnamed;

/** Pieces of the webhook screen's help on the headers it sends. */
public final class WebhookHelp {
    private WebhookHelp() {
    }

    /** A header of the webhook help: its icon, its name and what it carries. */
    public static void headerRow(Object icon, String name, String description, Composer composer, int changed) {
        composer.startNode("row", Modifiers.EMPTY);
        // The icon object is stored as the icon node's value rather than emitted as text.
        composer.emit("icon", null, null).value = icon;
        composer.startNode("column", Modifiers.EMPTY);
        composer.emit("text", name, null);
        composer.emit("text", description, null);
        composer.end(true);
        composer.end(true);
    }

    /** A worked example of the signed text "timestamp.body" and its signature header. */
    public static void signedExample(int changed, Composer composer) {
        // Every line is fixed text; the signature line is shown as given, not computed here.
        composer.startNode("code", Modifiers.EMPTY);
        composer.emit("text", "X-Tampi-Timestamp: 1718000000", null);
        composer.emit("text", "Body: {\"event\":\"ping\"}", null);
        composer.emit("text", "Teks yang ditandatangani: 1718000000.{\"event\":\"ping\"}", null);
        composer.emit("text", "Secret: rahasia", null);
        composer.emit("text", "X-Tampi-Signature: sha256=371c33a3ff9139e364d7a09898a7dabb94f8242257c1ce34850416674a031bc4", null);
        composer.end(true);
    }
}
