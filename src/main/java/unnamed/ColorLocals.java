/*
 * Holds the key under which the app's colour set is provided. Its factory supplies the light set
 * wherever nothing is provided.
 */
package unnamed;

/** The composition local that holds the app's colours (light set unless a screen provides one). */
public final class ColorLocals {
    /**
     * The factory runs only when a consumer finds no provided value, so it always yields the one
     * shared LIGHT_COLORS instance.
     */
    public static final CompositionLocalKey LOCAL_COLORS = new CompositionLocalKey(() -> AppTheme.LIGHT_COLORS);

    private ColorLocals() {
    }
}
