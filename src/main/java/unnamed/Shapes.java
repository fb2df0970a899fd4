package unnamed;

/** The app's corner shapes. j51 holds the same shapes under its minified names. */
public final class Shapes {
    public static final CornerShape SMALL = new tw2(8.0F);
    public static final CornerShape MEDIUM = new tw2(12.0F);
    public static final CornerShape LARGE = new tw2(16.0F);
    public static final CornerShape CIRCLE = new CornerShape(0.0F, true);

    private Shapes() {
    }
}
