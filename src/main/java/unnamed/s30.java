package unnamed;

/** Sizes of the coloured item bar (dp): its height and vertical padding. */
public final class s30 {
    public static final float f = 6.0F;
    public static final float g = 4.0F;

    private s30() {
    }
}
