package unnamed;

/** Stand-in for the generated message type of WebhookMessage's policy field (its fields are not known). */
public final class az4 extends LiteMessage {
    private static final az4 DEFAULT_INSTANCE = new az4();

    static {
        registerDefaultInstance(az4.class, DEFAULT_INSTANCE);
    }

    public static az4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
