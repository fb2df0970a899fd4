package unnamed;

/** Stand-in for the generated message type of WebhookMessage's policy field (its fields are not known). */
public final class WebhookPolicy extends LiteMessage {
    private static final WebhookPolicy DEFAULT_INSTANCE = new WebhookPolicy();

    static {
        registerDefaultInstance(WebhookPolicy.class, DEFAULT_INSTANCE);
    }

    public static WebhookPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
