package unnamed;

/** Stand-in for Compose's boxed Color (a packed colour long). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
