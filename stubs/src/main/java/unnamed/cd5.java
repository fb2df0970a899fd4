package unnamed;

/** Stand-in for TokenInfo.Builder (generated). */
public final class cd5 extends mg4 {
    public cd5(TokenInfo defaultInstance) {
        super(defaultInstance);
    }
}
