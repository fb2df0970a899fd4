/*
 * An untyped pair with public fields, used to carry a label together with its tone; readers must
 * cast both values.
 */
package unnamed;

/** A pair of values read as fields (a label with its tone on the summary card). */
public final class LabelPair {
    public final Object first;
    public final Object second;

    public LabelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
