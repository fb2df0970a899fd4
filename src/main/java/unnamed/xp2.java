package unnamed;

/** AppTheme under its minified name. */
public final class xp2 {
    private xp2() {
    }

    public static q51 A(Composer composer) {
        return AppTheme.typography(composer);
    }

    public static y41 y(Composer composer) {
        return AppTheme.colors(composer);
    }
}
