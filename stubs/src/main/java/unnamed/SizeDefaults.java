package unnamed;

/** Stand-in for the standard icon size (dp) that MultiHelper.DrawIconContent draws at. */
public final class SizeDefaults {
    public static final float STANDARD = 40.0F;

    private SizeDefaults() {
    }
}
