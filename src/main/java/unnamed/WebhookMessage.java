/*
 * Protobuf-lite style message holding a webhook URL, secret and policy, with a shared default
 * instance registered at class load and a lazily created parser. Setters record presence in
 * bitField0_: 0x1 for url, 0x2 for policy and 0x4 for secret.
 */
package unnamed;

public final class WebhookMessage extends LiteMessage {
    private int bitField0_;
    private String url_;
    private String secret_;
    private WebhookPolicy policy_;

    static {
        WebhookMessage defaultInstance = new WebhookMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(WebhookMessage.class, defaultInstance);
    }

    public WebhookMessage() {
        // String fields start empty rather than null, so getUrl returns an empty string on an
        // unset message.
        url_ = "";
        secret_ = "";
    }

    public static WebhookMessageBuilder newBuilder() {
        return (WebhookMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Method codes are shifted down by one, so code 2 (case 1) and any code outside 1 to 7
        // reach the default, which throws NullPointerException through throw null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(WebhookMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new WebhookMessage();
            case 4:
                return new WebhookMessageBuilder(WebhookMessage.DEFAULT_INSTANCE);
            case 5:
                return WebhookMessage.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = WebhookMessage.PARSER;
                // The parser is created by double-checked locking: once it is set, the volatile
                // read skips the lock, and the second read under the class lock ensures only one
                // parser is stored.
                if (parser == null) {
                    synchronized (WebhookMessage.class) {
                        parser = WebhookMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(WebhookMessage.DEFAULT_INSTANCE);
                            WebhookMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getUrl() {
        return url_;
    }

    public final void setUrl(final String url_) {
        // Calling getClass on the argument makes a null URL throw NullPointerException before the
        // presence bit or the field changes.
        url_.getClass();
        this.bitField0_ |= 0x1;
        this.url_ = url_;
    }

    public final void setPolicy(final WebhookPolicy policy_) {
        this.policy_ = policy_;
        this.bitField0_ |= 0x2;
    }

    public final void setSecret(final String secret_) {
        // The same null check guards the secret before its presence bit 0x4 is set.
        secret_.getClass();
        this.bitField0_ |= 0x4;
        this.secret_ = secret_;
    }

    private static volatile MessageParser PARSER;
    private static final WebhookMessage DEFAULT_INSTANCE;
}
