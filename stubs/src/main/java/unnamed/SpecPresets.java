package unnamed;

/** Stand-in for a library's default animation spec: a spring (damping ratio 1, stiffness 1500). */
public final class SpecPresets {
    public static final SpecPresets standard = new SpecPresets(1.0F, 1500.0F);

    public final float dampingRatio;
    public final float stiffness;

    SpecPresets(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
