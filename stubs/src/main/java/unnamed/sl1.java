package unnamed;

/** Stand-in: WeightModifier under its minified name. */
public final class sl1 extends WeightModifier {
    public sl1(float weight, boolean fill) {
        super(weight, fill);
    }
}
