package unnamed;

/** Stand-in for Compose's SolidColor brush (a packed colour long). */
public class SolidBrush {
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }
}
