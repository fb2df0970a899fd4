package unnamed;

/** Stand-in: Compose's Density under another name. */
public interface DensityScope extends ad0 {
}
