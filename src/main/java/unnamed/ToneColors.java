/*
 * Immutable colour pair; both values are kept as the longs they were given, with no conversion
 * here.
 */
package unnamed;

/** A tone's colour pair: the container (background) and the content drawn on it. */
public final class ToneColors {
    public final long container;
    public final long content;

    public ToneColors(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
