package unnamed;

/** Stand-in: Alignment.Vertical under another name (see gm and HorizontalBias). */
public interface VerticalAlignment extends gm {
}
