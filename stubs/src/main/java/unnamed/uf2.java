package unnamed;

/** Stand-in: Compose's CompositionLocalMap under another name (see LocalMap). */
public interface uf2 {
}
