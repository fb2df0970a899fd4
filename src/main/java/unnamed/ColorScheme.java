package unnamed;

/** The app's colour set (AppColors) with the names the account screen uses. */
public class ColorScheme extends AppColors {
    public final long secondaryText;
    public final long mutedText;

    ColorScheme(long primary, long onAccent, long background, long surface, long onSurface, long muted, long border,
            x41 warning, x41 danger, x41 success) {
        super(primary, onAccent, background, surface, onSurface, muted, border, warning, danger, success);
        this.secondaryText = muted;
        this.mutedText = muted;
    }
}
