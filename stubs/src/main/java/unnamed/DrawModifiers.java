package unnamed;

/** Stand-in for Compose's Modifier.drawBehind(onDraw): keeps the draw lambda (there is no draw pass). */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1Block onDraw) {
        return modifier.then(new ModifierElement("drawBehind", onDraw));
    }
}
