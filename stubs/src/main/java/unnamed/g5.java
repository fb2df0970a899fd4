package unnamed;

/** Stand-in: MultiHelper under its minified name; its kind 18 instance is Composer.Empty. */
public class g5 extends MultiHelper {
    /** Alignment.CenterVertically, Center, Start, Top and TopStart: MultiHelper's constants. */
    public static final HorizontalBias A = HORIZONTAL_CENTER;
    public static final AlignmentSpec u = ALIGN_CENTER;
    public static final VerticalBias C = VERTICAL_TOP;
    public static final HorizontalBias z = HORIZONTAL_START;
    public static final AlignmentSpec c = ALIGN_TOP_START;

    public g5(byte kind) {
        super(kind);
    }
}
