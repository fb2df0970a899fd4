package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: a merged class of library statics from the minified build (R8 put unrelated functions
 * under one name). Only the members callers use.
 */
public abstract class o90 {

    /** Compose's Modifier.graphicsLayer(block): keeps the layer block (there is no draw pass). */
    public static UiModifier y(UiModifier modifier, Function1 block) {
        return modifier.then(new ModifierElement("graphicsLayer", block));
    }
}
