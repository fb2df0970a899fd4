/*
 * Shared CornerShape constants: three sizes (8, 12, 16) built with the flag off, and CIRCLE built
 * with size 0 and the flag on.
 */
package unnamed;

/** The app's corner shapes. */
public final class Shapes {
    public static final CornerShape SMALL = new CornerShape(8.0F, false);
    public static final CornerShape MEDIUM = new CornerShape(12.0F, false);
    public static final CornerShape LARGE = new CornerShape(16.0F, false);
    public static final CornerShape CIRCLE = new CornerShape(0.0F, true);

    private Shapes() {
    }
}
