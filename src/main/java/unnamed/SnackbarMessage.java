/*
 * Immutable holder. The constructor wraps the message in a Visuals object, whose constructor is
 * package-private, so code outside the package cannot build one directly; readers get the text
 * through visuals.message.
 */
package unnamed;

/** A short message shown in a card (like a snackbar) and its visuals. */
public final class SnackbarMessage {
    public final Visuals visuals;

    public SnackbarMessage(String message) {
        this.visuals = new Visuals(message);
    }

    /** What the card shows: the message text. */
    public static final class Visuals {
        public final String message;

        Visuals(String message) {
            this.message = message;
        }
    }
}
