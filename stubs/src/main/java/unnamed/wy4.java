package unnamed;

/** Stand-in for WebhookMessage.Builder (generated). */
public final class wy4 extends mg4 {
    public wy4(WebhookMessage defaultInstance) {
        super(defaultInstance);
    }
}
