/*
 * A plain holder of a label and a packed colour for a full-width coloured bar.
 */
package unnamed;

/** An item drawn as a full-width coloured bar: its label and colour. */
public final class ColorBarItem {
    public final String label;
    public final long color;

    public ColorBarItem(String label, long color) {
        this.label = label;
        this.color = color;
    }
}
