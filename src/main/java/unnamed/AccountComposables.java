/*
 * Holds shared account-screen pieces as constants and thin forwards: three provider icons and one
 * trailing object used for both the Google and Apple rows. rememberLambda and statusChip pass
 * their arguments straight to ComposableLambda.remember and Widgets.badge.
 */
package unnamed;

/** Pieces of the account screen: sign-in method icons, their trailing content, the status chip. */
public final class AccountComposables {
    public static final ComposableIcon emailIcon = new ComposableIcon("Email");
    public static final ComposableIcon googleIcon = new ComposableIcon("Google");
    public static final ComposableIcon appleIcon = new ComposableIcon("Apple");
    /** Linked Google and Apple rows end with a "Tersambung" chip. */
    public static final Object googleTrailing = new UpdateLambda(null, null, (byte) 18);
    /**
     * The same instance as googleTrailing, so both rows end the same way.
     */
    public static final Object appleTrailing = googleTrailing;

    /**
     * No instances are made; every member is static.
     */
    private AccountComposables() {
    }

    /** Compose's rememberComposableLambda (see ComposableLambda). */
    public static Object rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambda.remember(key, block, composer);
    }

    /** A status chip (see Widgets.badge). */
    public static void statusChip(String text, UiModifier modifier, ButtonTone tone, StatusStyle style, Object icon, Composer composer,
            int changed, int defaults) {
        Widgets.badge(text, modifier, tone, style, icon, composer, changed, defaults);
    }
}
