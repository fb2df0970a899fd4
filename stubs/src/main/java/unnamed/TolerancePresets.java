package unnamed;

/** Stand-in for a library's default visibility threshold of an animation (0.01). */
public final class TolerancePresets {
    public static final TolerancePresets standard = new TolerancePresets(0.01F);

    public final float threshold;

    TolerancePresets(float threshold) {
        this.threshold = threshold;
    }
}
