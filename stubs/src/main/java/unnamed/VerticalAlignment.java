package unnamed;

/** Stand-in for Compose's Alignment.Vertical (a row's cross-axis alignment; see HorizontalBias). */
public interface VerticalAlignment {
}
