package unnamed;

/** Stand-in for TokenInfo.Builder (generated). */
public final class TokenInfoBuilder extends MessageBuilder {
    public TokenInfoBuilder(TokenInfo defaultInstance) {
        super(defaultInstance);
    }
}
