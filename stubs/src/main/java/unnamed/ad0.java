package unnamed;

/** Stand-in for Compose's Density under its minified name: c is the density, m the font scale. */
public interface ad0 {
    float c();

    float m();
}
