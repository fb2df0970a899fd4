package unnamed;

/** Stand-in for TokenInfo.Builder (generated). */
public final class cd5 extends MessageBuilder {
    public cd5(TokenInfo defaultInstance) {
        super(defaultInstance);
    }
}
