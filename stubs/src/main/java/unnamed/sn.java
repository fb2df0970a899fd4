package unnamed;

/** Stand-in for Compose's BoxKt: c is the box measure policy, a is Box(modifier) without content. */
public final class sn {
    private sn() {
    }

    public static wx1 c(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return (wx1) BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(UiModifier modifier, Composer composer, int changed) {
        composer.emit("box", null, modifier);
    }
}
