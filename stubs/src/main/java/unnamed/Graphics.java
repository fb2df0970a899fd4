package unnamed;

/** Stand-in for Compose graphics constants: the rectangle shape and the ArrowBack icon. */
public final class Graphics {
    public static final BackgroundShape RECTANGLE = new BackgroundShape();

    private Graphics() {
    }

    public static VectorIcon arrowBack() {
        return MaterialIcons.arrowBack();
    }
}
