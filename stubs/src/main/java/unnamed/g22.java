package unnamed;

/** Stand-in for a small library value object whose identity the minified build hides (an int). */
public final class g22 {
    public final int value;

    public g22(int value) {
        this.value = value;
    }
}
