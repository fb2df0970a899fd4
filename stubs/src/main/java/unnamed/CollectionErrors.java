package unnamed;

/** Stand-in: kotlin's throwIndexOverflow under another holder (see CoreUtils). */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwIndexOverflow() {
        CoreUtils.throwIndexOverflow();
    }
}
