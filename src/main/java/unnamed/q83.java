package unnamed;

/** A short message shown in a card (like a snackbar): a holds the message's visuals. */
public final class q83 {
    public final Visuals a;

    public q83(String message) {
        this.a = new Visuals(message);
    }

    /** The message text, read as a. */
    public static final class Visuals {
        public final String a;

        Visuals(String message) {
            this.a = message;
        }
    }
}
