package unnamed;

/** Stand-in for Compose's BorderModifierNodeElement (Modifier.border(width, brush, shape)). */
public final class BorderModifierNodeElement extends ModifierElement {
    public BorderModifierNodeElement(float width, SolidBrush brush, Object shape) {
        super("border", width, brush, shape);
    }
}
