package unnamed;

/** Stand-in for Compose's BorderModifierNodeElement (Modifier.border(width, brush, shape)). */
public final class jn extends ModifierElement {
    public jn(float width, SolidBrush brush, Object shape) {
        super("border", width, brush, shape);
    }
}
