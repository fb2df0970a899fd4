package unnamed;

/** Stand-in: Compose's RoundedCornerShape under its minified name (the app's CornerShape with a radius). */
public final class tw2 extends CornerShape {
    public tw2(float radius) {
        super(radius, false);
    }
}
