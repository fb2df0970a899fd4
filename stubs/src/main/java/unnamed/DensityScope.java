package unnamed;

/** Stand-in for Compose's Density: the screen density and the font scale. */
public interface DensityScope {
    float getDensity();

    float getFontScale();
}
