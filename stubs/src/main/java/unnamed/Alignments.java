package unnamed;

/** Stand-in for Compose's Alignment constants (the same objects as MultiHelper's). */
public final class Alignments {
    public static final VerticalAlignment CENTER_VERTICALLY = MultiHelper.HORIZONTAL_CENTER;
    public static final AlignmentSpec CENTER = MultiHelper.ALIGN_CENTER;

    private Alignments() {
    }
}
