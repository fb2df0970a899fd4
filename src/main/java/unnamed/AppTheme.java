/*
 * Builds the app's single light colour set and its text styles, and reads the active ones back
 * through composition locals. ColorLocals defaults to LIGHT_COLORS, so colors() returns the light
 * set unless an enclosing screen provides another. Each style fixes size, line height and weight,
 * and leaves colour unspecified so the text takes it from where it is drawn.
 */
package unnamed;

/**
 * The app's theme: its colours and text styles, read through the composition locals. Colours are
 * packed like Compose's Color (ARGB in the high 32 bits); sizes are sp.
 */
public final class AppTheme {
    /**
     * The arguments are primary, on-primary, background, surface, text, secondary text and border.
     * They are followed by three ToneColors pairs of background and content colour, which the
     * warning, danger and success tones use.
     */
    public static final AppColors LIGHT_COLORS = new AppColors(color(0xFF0F766E), color(0xFFFFFFFF), color(0xFFF6F7F9), color(0xFFFFFFFF),
            color(0xFF111827), color(0xFF6B7280), color(0xFFE5E7EB), new ToneColors(color(0xFFFEF3C7), color(0xFF92400E)),
            new ToneColors(color(0xFFFEE2E2), color(0xFFB91C1C)), new ToneColors(color(0xFFDCFCE7), color(0xFF166534)));

    /**
     * Six styles in AppTypography's constructor order: topBar, title, rowTitle, body, caption and
     * display. Each takes size, line height and weight, so the display style is 44 sp high with a
     * 52 sp line.
     */
    public static final AppTypography TYPOGRAPHY = new AppTypography(style(22, 28, FontWeights.SEMI_BOLD), style(18, 24, FontWeights.SEMI_BOLD), style(16, 22, FontWeights.MEDIUM), style(15, 22, FontWeightValue.NORMAL),
            style(13, 18, FontWeightValue.NORMAL), style(44, 52, FontWeightValue.BOLD));

    private AppTheme() {
    }

    public static AppColors colors(Composer composer) {
        // The cast holds only as long as the value provided under this key is an AppColors.
        return (AppColors) composer.consume(ColorLocals.LOCAL_COLORS);
    }

    public static AppTypography typography(Composer composer) {
        return (AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
    }

    private static long color(int argb) {
        // Widening a negative int such as 0xFF0F766E sign-extends it and sets the high 32 bits.
        // The shift pushes those extension bits out and leaves the exact ARGB bits on top, with
        // zero below.
        return ((long) argb) << 32;
    }

    private static TextStyleSpec style(int size, int lineHeight, FontWeightValue weight) {
        // The colour and the fourth argument are left unspecified, so text inherits them where it
        // is drawn.
        return new TextStyleSpec(TextStyleSpec.UNSPECIFIED_COLOR, ComposeHelpers.sp(size), weight, TextStyleSpec.UNSPECIFIED_UNIT, ComposeHelpers.sp(lineHeight));
    }
}
