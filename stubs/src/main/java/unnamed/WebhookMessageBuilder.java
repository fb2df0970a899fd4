package unnamed;

/** Stand-in for WebhookMessage.Builder (generated). */
public final class WebhookMessageBuilder extends MessageBuilder {
    public WebhookMessageBuilder(WebhookMessage defaultInstance) {
        super(defaultInstance);
    }
}
