package unnamed;

/** Shapes under their minified names: b the icon box's corners, c a card's corners. */
public final class j51 {
    public static final CornerShape b = Shapes.MEDIUM;
    public static final tw2 c = (tw2) Shapes.LARGE;

    private j51() {
    }
}
