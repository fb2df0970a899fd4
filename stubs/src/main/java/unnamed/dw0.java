package unnamed;

/** Stand-in: FontWeight under its minified name (u SemiBold, f Medium). */
public final class dw0 extends FontWeightValue {
    public static final dw0 u = new dw0(600);
    public static final dw0 f = new dw0(500);

    private dw0(int weight) {
        super(weight);
    }
}
