package unnamed;

/** Stand-in for Compose's RectangleShape (a shape with square corners). */
public final class BackgroundShape {
    BackgroundShape() {
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
