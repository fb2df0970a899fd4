package unnamed;

/** Stand-in for Compose's Alignment.Vertical (a row's cross-axis alignment), under its minified name. */
public interface gm {
}
