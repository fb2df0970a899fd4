package unnamed;

/** Stand-in: Compose's Modifier; every modifier object implements this most derived name. */
public interface Modifier extends vz1 {
}
