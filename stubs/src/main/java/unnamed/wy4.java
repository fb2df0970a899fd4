package unnamed;

/** Stand-in for WebhookMessage.Builder (generated). */
public final class wy4 extends MessageBuilder {
    public wy4(WebhookMessage defaultInstance) {
        super(defaultInstance);
    }
}
