/*
 * Pure pass-through: both methods return AppTheme's values for the given composer unchanged.
 */
package unnamed;

/** AppTheme under the name the home screen uses. */
public final class ThemeAccess {
    private ThemeAccess() {
    }

    public static AppTypography typography(Composer composer) {
        return AppTheme.typography(composer);
    }

    public static AppColors colors(Composer composer) {
        return AppTheme.colors(composer);
    }
}
