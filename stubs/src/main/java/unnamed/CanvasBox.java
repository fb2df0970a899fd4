package unnamed;

/** Stand-in for Compose's Canvas(modifier): emits one "canvas" node carrying its draw modifier. */
public final class CanvasBox {
    private CanvasBox() {
    }

    public static void render(UiModifier modifier, Composer composer, int changed) {
        composer.emit("canvas", null, modifier);
    }
}
