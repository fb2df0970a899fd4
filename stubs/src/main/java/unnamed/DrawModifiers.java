package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's Modifier.drawBehind(onDraw): keeps the draw lambda (there is no draw pass). */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1Block onDraw) {
        return modifier.then(new ModifierElement("drawBehind", onDraw));
    }

    /** Compose's Modifier.graphicsLayer(block): keeps the layer block (there is no draw pass). */
    public static UiModifier graphicsLayer(UiModifier modifier, Function1 block) {
        return modifier.then(new ModifierElement("graphicsLayer", block));
    }
}
