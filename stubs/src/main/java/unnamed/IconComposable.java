package unnamed;

/** Stand-in for material3's Icon(ImageVector, ...): emits one "icon" node labelled with its content description and carrying the icon. */
public final class IconComposable {
    private IconComposable() {
    }

    public static void render(ImageVector icon, String contentDescription, UiModifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        // tint is ignored here, while material3's Icon draws the image with it.
        UiNode node = composer.emit("icon", null, modifier);
        node.label = contentDescription;
        node.value = icon;
    }
}
