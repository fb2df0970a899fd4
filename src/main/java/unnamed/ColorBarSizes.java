/*
 * Fixed dp sizes of the coloured item bar.
 */
package unnamed;

/** Sizes of the coloured item bar (dp): its height and vertical padding. */
public final class ColorBarSizes {
    public static final float HEIGHT = 6.0F;
    public static final float VERTICAL_PADDING = 4.0F;

    private ColorBarSizes() {
    }
}
