/*
 * The key is built with a lambda that yields AppTheme.TYPOGRAPHY.
 */
package unnamed;

/** The composition local that holds the app's text styles. */
public final class TypographyLocals {
    public static final CompositionLocalKey LOCAL_TYPOGRAPHY = new CompositionLocalKey(() -> AppTheme.TYPOGRAPHY);

    private TypographyLocals() {
    }
}
