package unnamed;

/**
 * Stand-in for a small restartable library composable whose identity the minified build hides:
 * a box of size dp filled with a colour. RecomposeAction is its restart lambda.
 */
public final class ColorBox {
    private ColorBox() {
    }

    public static void render(int size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1714519418);
        composer.emit("box", null, Backgrounds.background(SizeModifiers.size(EmptyModifier.INSTANCE, size), color, Graphics.RECTANGLE));
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeAction(size, color, changed, (byte) 0);
        }
    }
}
