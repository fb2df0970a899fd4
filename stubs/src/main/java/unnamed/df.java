package unnamed;

/** Stand-in: a node updater lambda under its minified name (same as NodeSetter). */
public interface df extends NodeSetter {
}
