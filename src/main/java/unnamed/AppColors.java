/*
 * An immutable colour set of packed ARGB longs plus three ready-made tone pairs. tone maps a
 * ButtonTone to its container/content pair, which is how MainActivity picks the status colour.
 */
package unnamed;

/** The app's colour set (plain ARGB longs); the object the theme provides. */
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
    public final ToneColors warning;
    public final ToneColors danger;
    public final ToneColors success;

    /**
     * Package-private, so colour sets are only built inside this package.
     */
    AppColors(long primary, long onAccent, long background, long surface, long onSurface, long muted, long border,
            ToneColors warning, ToneColors danger, ToneColors success) {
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
    public ToneColors tone(ButtonTone tone) {
        // Success, Warning and Danger return the stored pairs. Foreground builds primary over
        // onAccent, and Default or any other tone builds border over onSurface. Both built pairs
        // are new objects on each call.
        switch (tone) {
            case Success:
                return success;
            case Warning:
                return warning;
            case Danger:
                return danger;
            case Foreground:
                return new ToneColors(primary, onAccent);
            default:
                return new ToneColors(border, onSurface);
        }
    }
}
