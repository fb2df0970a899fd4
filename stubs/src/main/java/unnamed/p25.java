package unnamed;

/** Stand-in for Compose's Spacer(modifier): emits one empty "spacer" node. */
public final class p25 {
    private p25() {
    }

    public static void g(Composer composer, UiModifier modifier) {
        composer.emit("spacer", null, modifier);
    }
}
