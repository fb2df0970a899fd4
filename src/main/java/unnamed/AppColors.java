package unnamed;

/**
 * The app's colour set (plain ARGB longs). ColorScheme and y41 are this same set with the member
 * names other files use; the object the theme provides is a y41.
 */
public class AppColors {
    public final long primary;
    public final long onAccent;
    public final long background;
    /** Cards and sheets. */
    public final long surface;
    /** Text on cards. */
    public final long onSurface;
    public final long muted;
    public final long border;
    public final x41 warning;
    public final x41 danger;
    public final x41 success;

    AppColors(long primary, long onAccent, long background, long surface, long onSurface, long muted, long border,
            x41 warning, x41 danger, x41 success) {
        this.primary = primary;
        this.onAccent = onAccent;
        this.background = background;
        this.surface = surface;
        this.onSurface = onSurface;
        this.muted = muted;
        this.border = border;
        this.warning = warning;
        this.danger = danger;
        this.success = success;
    }

    /** The container/content pair of a tone. */
    public x41 tone(ButtonTone tone) {
        switch (tone) {
            case Success:
                return success;
            case Warning:
                return warning;
            case Danger:
                return danger;
            case Foreground:
                return new x41(primary, onAccent);
            default:
                return new x41(border, onSurface);
        }
    }
}
