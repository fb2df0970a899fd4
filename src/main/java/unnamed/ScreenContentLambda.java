package unnamed;

public final class ScreenContentLambda extends sv {

    public ScreenContentLambda(byte b) {
        super(b);
    }
}
