package unnamed;

/** Stand-in for a small library value object whose identity the minified build hides (an int). */
public final class BoxedIntValue {
    public final int value;

    public BoxedIntValue(int value) {
        this.value = value;
    }
}
