package unnamed;

/** Stand-in for Compose's Spacer(modifier): emits one empty "spacer" node. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, UiModifier modifier) {
        composer.emit("spacer", null, modifier);
    }
}
