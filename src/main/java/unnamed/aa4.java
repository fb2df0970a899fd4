package unnamed;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class aa4 {
    private aa4() {
    }

    /** Compose's RectangleShape. */
    public static final BackgroundShape c = Graphics.RECTANGLE;

    /** A material icon getter (see MaterialIcons). */
    public static VectorIcon A() {
        return MaterialIcons.lock();
    }

    /** A header of the webhook help: its icon, its name and what it carries. */
    public static void f(Object icon, String name, String description, Composer composer, int changed) {
        composer.startNode("row", Modifiers.EMPTY);
        composer.emit("icon", null, null).value = icon;
        composer.startNode("column", Modifiers.EMPTY);
        composer.emit("text", name, null);
        composer.emit("text", description, null);
        composer.end(true);
        composer.end(true);
    }

    /** A notice card: a title and its message. */
    public static void m(String title, String message, Composer composer, int changed) {
        composer.startNode("notice", Modifiers.EMPTY);
        composer.emit("icon", null, null).label = "Info";
        composer.emit("text", title, null);
        composer.emit("text", message, null);
        composer.end(true);
    }

    /** The appearance row of the settings: the app follows the system's light or dark theme. */
    public static void l(int changed, Composer composer) {
        composer.startNode("row", Modifiers.EMPTY);
        composer.emit("text", "Tema", null);
        composer.emit("text", "Mengikuti sistem", null);
        composer.end(true);
    }

    /** A worked example of the signed text "timestamp.body" and its signature header. */
    public static void a(int changed, Composer composer) {
        composer.startNode("code", Modifiers.EMPTY);
        composer.emit("text", "X-Tampi-Timestamp: 1718000000", null);
        composer.emit("text", "Body: {\"event\":\"ping\"}", null);
        composer.emit("text", "Teks yang ditandatangani: 1718000000.{\"event\":\"ping\"}", null);
        composer.emit("text", "Secret: rahasia", null);
        composer.emit("text", "X-Tampi-Signature: sha256=371c33a3ff9139e364d7a09898a7dabb94f8242257c1ce34850416674a031bc4", null);
        composer.end(true);
    }
}
